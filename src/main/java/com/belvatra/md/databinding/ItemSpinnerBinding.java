/*
 * Binds item_spinner, a layout made of a single TextView, so the root itself is the only view to
 * expose.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvatra.md.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTintedSpinner;

  private ItemSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvTintedSpinner) {
    this.rootView = rootView;
    this.tvTintedSpinner = tvTintedSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts below and be stored, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is cast to TextView, and a layout whose root is another
    // view type fails here with a ClassCastException.
    TextView tvTintedSpinner = (TextView) rootView;

    // rootView and tvTintedSpinner are the same object, so getRoot and the field return one view.
    return new ItemSpinnerBinding((TextView) rootView, tvTintedSpinner);
  }
}
