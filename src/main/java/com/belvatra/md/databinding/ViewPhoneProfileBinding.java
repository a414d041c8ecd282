/*
 * Wraps the view_phone_profile layout, whose root is a LinearLayout, exposing a hint TextView, a
 * phone code Spinner, a TextInputEditText and a TextInputLayout. linearLayout is the root itself,
 * so bind looks up four children and casts the root once for that field. Both inflate overloads
 * end in bind, which fills every field or throws naming the first missing child.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewPhoneProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintCode;

  /**
   * Refers to the same view as rootView and getRoot(); there is no separate child with this role.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Spinner spinnerCodePhone;

  @NonNull
  public final TextInputEditText tiePhone;

  @NonNull
  public final TextInputLayout tilNumber;

  private ViewPhoneProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView hintCode,
      @NonNull LinearLayout linearLayout, @NonNull Spinner spinnerCodePhone,
      @NonNull TextInputEditText tiePhone, @NonNull TextInputLayout tilNumber) {
    this.rootView = rootView;
    this.hintCode = hintCode;
    this.linearLayout = linearLayout;
    this.spinnerCodePhone = spinnerCodePhone;
    this.tiePhone = tiePhone;
    this.tilNumber = tilNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_phone_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run hint_code, spinnerCodePhone, tiePhone, til_number. id is reassigned before each,
    // so if tiePhone is absent the exception names tiePhone and til_number is never searched.
    missingId: {
      id = R.id.hint_code;
      TextView hintCode = ViewBindings.findChildViewById(rootView, id);
      if (hintCode == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.spinnerCodePhone;
      Spinner spinnerCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCodePhone == null) {
        break missingId;
      }

      id = R.id.tiePhone;
      // Assigning to TextInputEditText inserts a cast, so a view of another type under this id
      // throws ClassCastException.
      TextInputEditText tiePhone = ViewBindings.findChildViewById(rootView, id);
      if (tiePhone == null) {
        break missingId;
      }

      id = R.id.til_number;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      return new ViewPhoneProfileBinding((LinearLayout) rootView, hintCode, linearLayout,
          spinnerCodePhone, tiePhone, tilNumber);
    }
    // The id of the failed lookup becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
