/*
 * Binds item_history, a CardView root holding three TextViews and an included section that is
 * itself bound as an ItemInfoFillBinding. bind locates the included view first and hands it to
 * ItemInfoFillBinding.bind, so the nested holder is built before the sibling text views are looked
 * up. The result exposes the nested binding through lvExp rather than the raw view.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the nested binding for the view with id lvExp; its own text views are reached through
   * this object.
   */
  @NonNull
  public final ItemInfoFillBinding lvExp;

  @NonNull
  public final TextView tvDateCreate;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTimeCreated;

  private ItemHistoryBinding(@NonNull CardView rootView, @NonNull ItemInfoFillBinding lvExp,
      @NonNull TextView tvDateCreate, @NonNull TextView tvPoint, @NonNull TextView tvTimeCreated) {
    this.rootView = rootView;
    this.lvExp = lvExp;
    this.tvDateCreate = tvDateCreate;
    this.tvPoint = tvPoint;
    this.tvTimeCreated = tvTimeCreated;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lvExp;
      View lvExp = ViewBindings.findChildViewById(rootView, id);
      if (lvExp == null) {
        break missingId;
      }
      // If the included view lacks tvTransaction or tvTypeFill, the nested bind throws its own
      // exception here, before any of the three text views below are searched.
      ItemInfoFillBinding binding_lvExp = ItemInfoFillBinding.bind(lvExp);

      // These ids are camel case. The parking history binding looks up the same three fields by
      // snake case ids instead.
      id = R.id.tvDateCreate;
      TextView tvDateCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreate == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTimeCreated;
      TextView tvTimeCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCreated == null) {
        break missingId;
      }

      return new ItemHistoryBinding((CardView) rootView, binding_lvExp, tvDateCreate, tvPoint,
          tvTimeCreated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
