/*
 * Wraps the view_info_my_charge layout, whose root must be a RelativeLayout, holding sixteen typed
 * references: a button, five LinearLayouts, two ImageViews, two plain Views and six TextViews.
 * Both inflate overloads hand the inflated root to bind. bind resolves each child in declaration
 * order and either builds the binding with every field set or throws on the first id it cannot
 * find. Fields are final and public, so callers read the views straight off the binding after one
 * bind call.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;

public final class ViewInfoMyChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonStopCharge;

  @NonNull
  public final LinearLayout containerInfo;

  /**
   * Declared as a plain View, so any widget type carrying the iv1 id is accepted; only a missing
   * id makes bind fail for this field.
   */
  @NonNull
  public final View iv1;

  /**
   * Declared as ImageView, so a view with the iv2 id of another type makes the lookup assignment
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * Like iv1, typed as View, so its exact widget class is not checked by bind.
   */
  @NonNull
  public final View iv4;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView tvCountPower;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTariffForEv;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvUnit;

  private ViewInfoMyChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonStopCharge, @NonNull LinearLayout containerInfo,
      @NonNull View iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull View iv4,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull TextView tvCountPower, @NonNull TextView tvPower, @NonNull TextView tvTariff,
      @NonNull TextView tvTariffForEv, @NonNull TextView tvTimer, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.buttonStopCharge = buttonStopCharge;
    this.containerInfo = containerInfo;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.tvCountPower = tvCountPower;
    this.tvPower = tvPower;
    this.tvTariff = tvTariff;
    this.tvTariffForEv = tvTariffForEv;
    this.tvTimer = tvTimer;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoMyChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoMyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of through the inflater; parent is still
    // used for layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_info_my_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoMyChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the sixteen lookups, so when a lookup returns null and the
    // block is left, id still names that view. For example, if everything up to linearLayout4 is
    // found but linearLayout5 is absent, the exception names linearLayout5 and the seven views
    // after it are never searched.
    missingId: {
      id = R.id.buttonStopCharge;
      MaterialButton buttonStopCharge = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopCharge == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.iv1;
      // Because the target type is View, no cast is inserted here, unlike the ImageView and
      // LinearLayout lookups around it.
      View iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      // The assignment to ImageView inserts a cast, so a view of a different type under this id
      // throws ClassCastException rather than reaching the break.
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      View iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The six TextView lookups from here on follow the same rule: each must exist and be a
      // TextView, or bind stops.
      id = R.id.tvCountPower;
      TextView tvCountPower = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPower == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvTariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      id = R.id.tvTariffForEv;
      TextView tvTariffForEv = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffForEv == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewInfoMyChargeBinding((RelativeLayout) rootView, buttonStopCharge, containerInfo,
          iv1, iv2, iv3, iv4, linearLayout3, linearLayout4, linearLayout5, linearLayout6,
          tvCountPower, tvPower, tvTariff, tvTariffForEv, tvTimer, tvUnit);
    }
    // The id left by the failed lookup is turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
