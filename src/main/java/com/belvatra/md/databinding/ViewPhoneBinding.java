/*
 * Wraps the view_phone layout, whose root is a LinearLayout, exposing a hint TextView, a country
 * Spinner, a TextInputEditText and the TextInputLayout around a number field. The linearLayout
 * field is the root itself, so bind looks up only four children. Both inflate overloads end in
 * bind, which either fills every field or throws naming the first missing child.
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

public final class ViewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintCountry;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final TextInputEditText tiePhone;

  @NonNull
  public final TextInputLayout tilNumber;

  private ViewPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView hintCountry,
      @NonNull LinearLayout linearLayout, @NonNull Spinner spinnerCountry,
      @NonNull TextInputEditText tiePhone, @NonNull TextInputLayout tilNumber) {
    this.rootView = rootView;
    this.hintCountry = hintCountry;
    this.linearLayout = linearLayout;
    this.spinnerCountry = spinnerCountry;
    this.tiePhone = tiePhone;
    this.tilNumber = tilNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only supplies layout params, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; since the root alias needs no lookup, only hint_country,
    // spinner_country, tiePhone and til_number can be named in the error.
    missingId: {
      id = R.id.hint_country;
      TextView hintCountry = ViewBindings.findChildViewById(rootView, id);
      if (hintCountry == null) {
        break missingId;
      }

      // Cast rather than looked up, so a non-LinearLayout root throws ClassCastException here,
      // after hint_country has already been found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // If hint_country exists but spinner_country does not, id holds spinner_country when the
      // block is left, and the two input views are never searched.
      id = R.id.spinner_country;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.tiePhone;
      TextInputEditText tiePhone = ViewBindings.findChildViewById(rootView, id);
      if (tiePhone == null) {
        break missingId;
      }

      id = R.id.til_number;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      return new ViewPhoneBinding((LinearLayout) rootView, hintCountry, linearLayout, spinnerCountry,
          tiePhone, tilNumber);
    }
    // The failed id becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
