/*
 * Collects the views of the phone number entry layout into final fields: a send button, two text
 * input fields, two TextInputLayouts, a LinearLayout, a limit view, and a background include
 * wrapped in ViewBgBinding. inflate creates the tree under a ConstraintLayout root and passes it
 * to bind, which resolves the eight children in a fixed order. Any absent child stops bind with an
 * exception naming that id, so an instance exists only when every field is filled.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentInputPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSendNumber;

  @NonNull
  public final TextInputEditText codeCountry;

  @NonNull
  public final ViewBgBinding include;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputEditText tieNumberPhone;

  @NonNull
  public final TextInputLayout tilMail;

  @NonNull
  public final TextInputLayout tilNrPhone;

  @NonNull
  public final View viewLimit;

  private FragmentInputPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSendNumber, @NonNull TextInputEditText codeCountry,
      @NonNull ViewBgBinding include, @NonNull LinearLayout linearLayout,
      @NonNull TextInputEditText tieNumberPhone, @NonNull TextInputLayout tilMail,
      @NonNull TextInputLayout tilNrPhone, @NonNull View viewLimit) {
    this.rootView = rootView;
    this.btnSendNumber = btnSendNumber;
    this.codeCountry = codeCountry;
    this.include = include;
    this.linearLayout = linearLayout;
    this.tieNumberPhone = tieNumberPhone;
    this.tilMail = tilMail;
    this.tilNrPhone = tilNrPhone;
    this.viewLimit = viewLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout params are not
    // resolved against a container and the caller must add it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root matching layout params; the
    // explicit addView below then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_input_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSendNumber;
      MaterialButton btnSendNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNumber == null) {
        break missingId;
      }

      id = R.id.codeCountry;
      TextInputEditText codeCountry = ViewBindings.findChildViewById(rootView, id);
      if (codeCountry == null) {
        break missingId;
      }

      // Unlike the other lookups, this one yields a raw View that is turned into a ViewBgBinding,
      // so a fault inside the included layout raises ViewBgBinding's own exception.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewBgBinding binding_include = ViewBgBinding.bind(include);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tieNumberPhone;
      TextInputEditText tieNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tieNumberPhone == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
      if (tilMail == null) {
        break missingId;
      }

      id = R.id.til_nr_phone;
      TextInputLayout tilNrPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilNrPhone == null) {
        break missingId;
      }

      id = R.id.view_limit;
      View viewLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewLimit == null) {
        break missingId;
      }

      // Argument order must match the private constructor; include is passed as its nested
      // binding, not as the raw view.
      return new FragmentInputPhoneNumberBinding((ConstraintLayout) rootView, btnSendNumber,
          codeCountry, binding_include, linearLayout, tieNumberPhone, tilMail, tilNrPhone,
          viewLimit);
    }
    // Reached only through a break; id is the last value assigned and so names the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
