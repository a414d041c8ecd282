/*
 * Binds item_info_fill, a LinearLayout root holding two TextViews. Besides standalone use,
 * ItemHistoryBinding calls bind on its included lvExp view. Both ids checked here therefore have
 * to be present inside that included layout as well, or the history binding throws.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class ItemInfoFillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvTypeFill;

  private ItemInfoFillBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTransaction,
      @NonNull TextView tvTypeFill) {
    this.rootView = rootView;
    this.tvTransaction = tvTransaction;
    this.tvTypeFill = tvTypeFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand when requested, so both overloads share
    // the same bind step.
    View root = inflater.inflate(R.layout.item_info_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvTransaction is searched first, so if both text views are absent the exception names
    // tvTransaction. When this is called from ItemHistoryBinding, the exception surfaces through
    // that class's bind.
    missingId: {
      id = R.id.tvTransaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tvTypeFill;
      TextView tvTypeFill = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFill == null) {
        break missingId;
      }

      return new ItemInfoFillBinding((LinearLayout) rootView, tvTransaction, tvTypeFill);
    }
    // getResourceName converts the int id into its resource name, so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
