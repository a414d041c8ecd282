/*
 * Wraps the view_filter layout, whose root must be a LinearLayout, and exposes its button, two
 * date input fields, a spinner and three TextViews as typed final fields. Both inflate overloads
 * funnel into bind, which resolves all seven children in a fixed order and fails on the first one
 * it cannot find. A binding only exists once every field has been found, so none of the fields is
 * null.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ViewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonShow;

  @NonNull
  public final TextInputEditText evEndDate;

  @NonNull
  public final TextInputEditText evStartDate;

  @NonNull
  public final TextView hintAuto1;

  @NonNull
  public final Spinner spinnerCard;

  @NonNull
  public final TextView tvDateStartEnd;

  @NonNull
  public final TextView tvReset;

  private ViewFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonShow,
      @NonNull TextInputEditText evEndDate, @NonNull TextInputEditText evStartDate,
      @NonNull TextView hintAuto1, @NonNull Spinner spinnerCard, @NonNull TextView tvDateStartEnd,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.buttonShow = buttonShow;
    this.evEndDate = evEndDate;
    this.evStartDate = evStartDate;
    this.hintAuto1 = hintAuto1;
    this.spinnerCard = spinnerCard;
    this.tvDateStartEnd = tvDateStartEnd;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself; the parent still supplies layout
    // params. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order buttonShow, evEndDate, evStartDate, hint_auto1, spinnerCard,
    // tvDateStartEnd, tvReset. id is reassigned before each one, so after a break it names the
    // view that was missing. If buttonShow and evEndDate exist but evStartDate does not, the error
    // names evStartDate and the last four are never searched.
    missingId: {
      id = R.id.buttonShow;
      MaterialButton buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.evEndDate;
      // Assigning the result to TextInputEditText adds a cast, so a view with this id of another
      // type throws ClassCastException instead of breaking.
      TextInputEditText evEndDate = ViewBindings.findChildViewById(rootView, id);
      if (evEndDate == null) {
        break missingId;
      }

      id = R.id.evStartDate;
      TextInputEditText evStartDate = ViewBindings.findChildViewById(rootView, id);
      if (evStartDate == null) {
        break missingId;
      }

      id = R.id.hint_auto1;
      TextView hintAuto1 = ViewBindings.findChildViewById(rootView, id);
      if (hintAuto1 == null) {
        break missingId;
      }

      id = R.id.spinnerCard;
      Spinner spinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCard == null) {
        break missingId;
      }

      id = R.id.tvDateStartEnd;
      TextView tvDateStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartEnd == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ViewFilterBinding((LinearLayout) rootView, buttonShow, evEndDate, evStartDate,
          hintAuto1, spinnerCard, tvDateStartEnd, tvReset);
    }
    // The resource name, in package:type/entry form, is added to the message so the missing view
    // can be traced to its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
