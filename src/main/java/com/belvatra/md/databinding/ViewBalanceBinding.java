/*
 * Binds the view_balance layout to typed final fields: a MaterialCardView root holding a progress
 * bar, three linear layouts and an amount text view. inflate creates the view tree and defers to
 * bind. bind resolves each child ID in turn and throws, naming the first one it cannot find.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewBalanceBinding implements ViewBinding {
  /**
   * The MaterialCardView given to bind; getRoot returns it, and no public field refers to it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout lvAmount;

  @NonNull
  public final LinearLayout lvFeedBack;

  @NonNull
  public final LinearLayout lvRefill;

  @NonNull
  public final TextView tvAmount;

  private ViewBalanceBinding(@NonNull MaterialCardView rootView, @NonNull ProgressBar loading,
      @NonNull LinearLayout lvAmount, @NonNull LinearLayout lvFeedBack,
      @NonNull LinearLayout lvRefill, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.loading = loading;
    this.lvAmount = lvAmount;
    this.lvFeedBack = lvFeedBack;
    this.lvRefill = lvRefill;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's own root, so bind receives it;
    // the parent, if given, only provides layout params until addView runs.
    View root = inflater.inflate(R.layout.view_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path,
    // with id still set to the missing view.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lv_amount;
      LinearLayout lvAmount = ViewBindings.findChildViewById(rootView, id);
      if (lvAmount == null) {
        break missingId;
      }

      id = R.id.lvFeedBack;
      LinearLayout lvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (lvFeedBack == null) {
        break missingId;
      }

      id = R.id.lvRefill;
      LinearLayout lvRefill = ViewBindings.findChildViewById(rootView, id);
      if (lvRefill == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of view_balance is not a MaterialCardView.
      return new ViewBalanceBinding((MaterialCardView) rootView, loading, lvAmount, lvFeedBack,
          lvRefill, tvAmount);
    }
    // Example: if only tvAmount is absent, the four earlier lookups pass and the message names
    // tvAmount's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
