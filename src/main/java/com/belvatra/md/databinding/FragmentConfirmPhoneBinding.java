/*
 * Holds typed references to the views of the phone confirmation layout: a confirm button, an
 * activation code field, a TextInputLayout, a limit view, and an included background layout
 * wrapped in its own ViewBgBinding. inflate creates the view tree and passes its root to bind.
 * bind resolves each child in a fixed order and either returns a full instance or throws naming
 * the first absent id. Fields are final and set once in the private constructor.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentConfirmPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final TextInputEditText codeActivation;

  @NonNull
  public final ViewBgBinding include;

  @NonNull
  public final TextInputLayout tilPass;

  @NonNull
  public final View viewLimit;

  private FragmentConfirmPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull TextInputEditText codeActivation,
      @NonNull ViewBgBinding include, @NonNull TextInputLayout tilPass, @NonNull View viewLimit) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.codeActivation = codeActivation;
    this.include = include;
    this.tilPass = tilPass;
    this.viewLimit = viewLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; with attachToParent true the root is
    // added explicitly below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_confirm_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.codeActivation;
      TextInputEditText codeActivation = ViewBindings.findChildViewById(rootView, id);
      if (codeActivation == null) {
        break missingId;
      }

      // The include is found by its own id in this tree, then handed to ViewBgBinding.bind, which
      // checks the children of that included layout and can throw on its own before the lookups
      // below run.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewBgBinding binding_include = ViewBgBinding.bind(include);

      id = R.id.tilPass;
      TextInputLayout tilPass = ViewBindings.findChildViewById(rootView, id);
      if (tilPass == null) {
        break missingId;
      }

      id = R.id.view_limit;
      View viewLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewLimit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast fails here.
      return new FragmentConfirmPhoneBinding((ConstraintLayout) rootView, buttonConfirm,
          codeActivation, binding_include, tilPass, viewLimit);
    }
    // id still holds the value set just before the failed lookup. For example, if tilPass is
    // absent it is R.id.tilPass, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
