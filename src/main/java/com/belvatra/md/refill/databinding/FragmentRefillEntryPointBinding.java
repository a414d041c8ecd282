/*
 * Wraps a layout whose root is itself a ComposeView and exposes it through the ViewBinding
 * contract. The inflate overloads inflate the layout and then delegate to bind, or a caller can
 * pass an already inflated root straight to bind.
 */
package com.belvatra.md.refill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.belvatra.md.refill.R;

public final class FragmentRefillEntryPointBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView refillComposeView;

  private FragmentRefillEntryPointBinding(ComposeView rootView,
      ComposeView refillComposeView) {
    this.rootView = rootView;
    this.refillComposeView = refillComposeView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static FragmentRefillEntryPointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRefillEntryPointBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always receives the inflated
    // root itself; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_refill_entry_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRefillEntryPointBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root and the exposed view are one object, so both fields hold the same ComposeView; a
    // root of any other type fails here with a ClassCastException.
    ComposeView refillComposeView = (ComposeView) rootView;
    return new FragmentRefillEntryPointBinding((ComposeView) rootView, refillComposeView);
  }
}
