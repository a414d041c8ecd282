/*
 * Maps the views of the fragment_parking_info layout onto typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id, turns the include2
 * subtree into its own ViewBalanceBinding, and hands every reference to the private constructor.
 * Because the only return in bind comes after all lookups succeed, a missing view ends in a
 * NullPointerException that names it, and no partly filled binding is returned.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

/**
 * Holds one reference per required view. Every field is final and set only by the private
 * constructor, which only bind calls, so all references belong to the single view tree that bind
 * was given.
 */
public final class FragmentParkingInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerInfo;

  /**
   * A nested binding rather than a raw View. bind builds it from whatever view carries
   * R.id.include2.
   */
  @NonNull
  public final ViewBalanceBinding include2;

  /**
   * Declared as a plain View, unlike iv2 and iv3, so ImageView methods need a cast.
   */
  @NonNull
  public final View iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivFlagParking;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView tvIndices;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTariffForEv;

  @NonNull
  public final View viewBar;

  @NonNull
  public final Chronometer workingTimer;

  private FragmentParkingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerInfo, @NonNull ViewBalanceBinding include2, @NonNull View iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivFlagParking,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout8,
      @NonNull TextView tvIndices, @NonNull TextView tvTariff, @NonNull TextView tvTariffForEv,
      @NonNull View viewBar, @NonNull Chronometer workingTimer) {
    this.rootView = rootView;
    this.containerInfo = containerInfo;
    this.include2 = include2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivFlagParking = ivFlagParking;
    this.linearLayout10 = linearLayout10;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout8 = linearLayout8;
    this.tvIndices = tvIndices;
    this.tvTariff = tvTariff;
    this.tvTariffForEv = tvTariffForEv;
    this.viewBar = viewBar;
    this.workingTimer = workingTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not added to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so that layout params
    // can be created for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_parking_info, parent, false);
    // Passing attachToParent true with a null parent fails here, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after any break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. Running off its end is the only way to
    // reach the exception below.
    missingId: {
      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.include2;
      // The include is found as a plain View and then wrapped. An exception thrown by
      // ViewBalanceBinding.bind leaves this method with no result.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ViewBalanceBinding binding_include2 = ViewBalanceBinding.bind(include2);

      id = R.id.iv1;
      View iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_flag_parking;
      ImageView ivFlagParking = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagParking == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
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

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.tvIndices;
      TextView tvIndices = ViewBindings.findChildViewById(rootView, id);
      if (tvIndices == null) {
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

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.working_timer;
      Chronometer workingTimer = ViewBindings.findChildViewById(rootView, id);
      if (workingTimer == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentParkingInfoBinding((ConstraintLayout) rootView, containerInfo,
          binding_include2, iv1, iv2, iv3, ivFlagParking, linearLayout10, linearLayout3,
          linearLayout4, linearLayout8, tvIndices, tvTariff, tvTariffForEv, viewBar, workingTimer);
    }
    // Example: if tvTariff is absent, id is R.id.tvTariff and the message ends with
    // "<package>:id/tvTariff". When several views are missing, the one that comes first in the
    // order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
