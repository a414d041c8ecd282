/*
 * Binds the fragment_refill layout, a ConstraintLayout holding a progress indicator, a status-bar
 * view, a toolbar and a WebView, to typed fields. bind looks up the four children in order and
 * builds the binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentRefillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularLoader;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbarRefill;

  /**
   * Typed as android.webkit.WebView. The field holds the view instance found in the tree.
   */
  @NonNull
  public final WebView webView;

  private FragmentRefillBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularLoader, @NonNull View statusBar,
      @NonNull Toolbar toolbarRefill, @NonNull WebView webView) {
    this.rootView = rootView;
    this.circularLoader = circularLoader;
    this.statusBar = statusBar;
    this.toolbarRefill = toolbarRefill;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // below, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_refill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefillBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message can name whichever id failed.
    int id;
    missingId: {
      id = R.id.circularLoader;
      CircularProgressIndicator circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbarRefill;
      Toolbar toolbarRefill = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRefill == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed. Another root
      // type throws ClassCastException here.
      return new FragmentRefillBinding((ConstraintLayout) rootView, circularLoader, statusBar,
          toolbarRefill, webView);
    }
    // Example: if toolbarRefill is absent, id is R.id.toolbarRefill, the message ends with
    // "id/toolbarRefill", and webView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
