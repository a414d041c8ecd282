/*
 * Binds the view_choose_auto layout to typed final fields: a LinearLayout with two hint text views
 * and two spinners. A binding comes either from inflating the resource or from passing an existing
 * view tree to bind.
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

public final class ViewChooseAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintAuto1;

  @NonNull
  public final TextView hintAuto2;

  /**
   * Both spinners are plain references; this class sets no adapters or selection listeners on
   * them.
   */
  @NonNull
  public final Spinner spinnerCar;

  @NonNull
  public final Spinner spinnerModel;

  private ViewChooseAutoBinding(@NonNull LinearLayout rootView, @NonNull TextView hintAuto1,
      @NonNull TextView hintAuto2, @NonNull Spinner spinnerCar, @NonNull Spinner spinnerModel) {
    this.rootView = rootView;
    this.hintAuto1 = hintAuto1;
    this.hintAuto2 = hintAuto2;
    this.spinnerCar = spinnerCar;
    this.spinnerModel = spinnerModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated detached, so the call returns the LinearLayout root itself, which
    // bind then casts.
    View root = inflater.inflate(R.layout.view_choose_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseAutoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run hint_auto1, hint_auto2, spinnerCar, spinnerModel; the first missing one in that
    // order is the one reported.
    missingId: {
      id = R.id.hint_auto1;
      TextView hintAuto1 = ViewBindings.findChildViewById(rootView, id);
      if (hintAuto1 == null) {
        break missingId;
      }

      id = R.id.hint_auto2;
      TextView hintAuto2 = ViewBindings.findChildViewById(rootView, id);
      if (hintAuto2 == null) {
        break missingId;
      }

      id = R.id.spinnerCar;
      Spinner spinnerCar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCar == null) {
        break missingId;
      }

      id = R.id.spinnerModel;
      Spinner spinnerModel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerModel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all four
      // children were found.
      return new ViewChooseAutoBinding((LinearLayout) rootView, hintAuto1, hintAuto2, spinnerCar,
          spinnerModel);
    }
    // Converts the failing numeric ID to its resource name, so the message identifies the missing
    // view rather than giving just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
