/*
 * Holds typed references to the views of the activity_charging layout: three included layouts,
 * each wrapped in its own binding, and two text views. Instances come only from bind, which both
 * inflate methods end in. It looks up every required view and fails with the missing id's resource
 * name if one is absent.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class ActivityChargingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBalanceBinding include2;

  @NonNull
  public final ViewInfoMyChargeBinding includeDetailCharge;

  @NonNull
  public final ViewLoaderBinding includeLoader;

  @NonNull
  public final TextView tvCurrentKw;

  @NonNull
  public final TextView tvIndices;

  /**
   * Private, so every instance has passed all the lookups in bind; each field is set once and is
   * never null.
   */
  private ActivityChargingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBalanceBinding include2, @NonNull ViewInfoMyChargeBinding includeDetailCharge,
      @NonNull ViewLoaderBinding includeLoader, @NonNull TextView tvCurrentKw,
      @NonNull TextView tvIndices) {
    this.rootView = rootView;
    this.include2 = include2;
    this.includeDetailCharge = includeDetailCharge;
    this.includeLoader = includeLoader;
    this.tvCurrentKw = tvCurrentKw;
    this.tvIndices = tvIndices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs. The parent
    // only supplies layout params here, and the root is added to it below only on request. With
    // attachToParent true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view. For
    // example, if tvCurrentKw is absent, the first three lookups succeed, id stays
    // R.id.tvCurrentKw, and the message names that entry.
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Binding an included layout checks that layout's own views too and may throw for one of
      // those.
      ViewBalanceBinding binding_include2 = ViewBalanceBinding.bind(include2);

      id = R.id.include_detail_charge;
      View includeDetailCharge = ViewBindings.findChildViewById(rootView, id);
      if (includeDetailCharge == null) {
        break missingId;
      }
      ViewInfoMyChargeBinding binding_includeDetailCharge = ViewInfoMyChargeBinding.bind(includeDetailCharge);

      id = R.id.include_loader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_includeLoader = ViewLoaderBinding.bind(includeLoader);

      id = R.id.tvCurrentKw;
      TextView tvCurrentKw = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentKw == null) {
        break missingId;
      }

      id = R.id.tvIndices;
      TextView tvIndices = ViewBindings.findChildViewById(rootView, id);
      if (tvIndices == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChargingBinding((LinearLayout) rootView, binding_include2,
          binding_includeDetailCharge, binding_includeLoader, tvCurrentKw, tvIndices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
