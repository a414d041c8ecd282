/*
 * Binds the fragment_recovery_pass layout to typed fields. These include two nested bindings for
 * included subtrees, one with id include and one with id include_loader. inflate creates the tree
 * and bind resolves the children in order, building each nested binding as soon as its view is
 * found. The first missing id ends binding with a NullPointerException that names it.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRecoveryPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backToLogin1;

  @NonNull
  public final MaterialButton buttonLogin;

  /**
   * Built by ViewBgBinding.bind from the view whose id is simply include.
   */
  @NonNull
  public final ViewBgBinding include;

  /**
   * Wraps the include_loader subtree. The profile binding also uses this id and type.
   */
  @NonNull
  public final ViewLoaderBinding includeLoader;

  @NonNull
  public final TextInputEditText tieRestoreMail;

  @NonNull
  public final TextInputLayout tilMail;

  @NonNull
  public final View viewLimit;

  private FragmentRecoveryPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backToLogin1, @NonNull MaterialButton buttonLogin,
      @NonNull ViewBgBinding include, @NonNull ViewLoaderBinding includeLoader,
      @NonNull TextInputEditText tieRestoreMail, @NonNull TextInputLayout tilMail,
      @NonNull View viewLimit) {
    this.rootView = rootView;
    this.backToLogin1 = backToLogin1;
    this.buttonLogin = buttonLogin;
    this.include = include;
    this.includeLoader = includeLoader;
    this.tieRestoreMail = tieRestoreMail;
    this.tilMail = tilMail;
    this.viewLimit = viewLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_recovery_pass, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryPassBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception below can name the id that failed.
    int id;
    missingId: {
      id = R.id.backToLogin1;
      TextView backToLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (backToLogin1 == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      // The include is fetched as a plain View and checked for null before being wrapped.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewBgBinding binding_include = ViewBgBinding.bind(include);

      id = R.id.include_loader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_includeLoader = ViewLoaderBinding.bind(includeLoader);

      id = R.id.tieRestoreMail;
      TextInputEditText tieRestoreMail = ViewBindings.findChildViewById(rootView, id);
      if (tieRestoreMail == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
      if (tilMail == null) {
        break missingId;
      }

      id = R.id.view_limit;
      View viewLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewLimit == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child was found. A root of another type
      // throws ClassCastException here.
      return new FragmentRecoveryPassBinding((ConstraintLayout) rootView, backToLogin1, buttonLogin,
          binding_include, binding_includeLoader, tieRestoreMail, tilMail, viewLimit);
    }
    // Example: a missing view_limit leaves id at R.id.view_limit, so the message ends with
    // "id/view_limit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
