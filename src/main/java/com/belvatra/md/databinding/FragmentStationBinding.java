/*
 * Binds the views of the fragment_station layout into one object. inflate builds the tree, and
 * bind looks up each required view by ID before the private constructor stores them. Two included
 * sub-layouts, the station detail card and the loader, are wrapped in their own binding classes.
 * bind either returns a binding with every field set or throws, naming the first ID it could not
 * find.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonChange;

  /**
   * Binding for the include_detail_station sub-layout, built by ViewCardStationBinding.bind from
   * the included root; the card's inner views are reached through this object.
   */
  @NonNull
  public final ViewCardStationBinding includeDetailStation;

  @NonNull
  public final ViewLoaderBinding includeLoader;

  /**
   * Field names are camel-cased from the IDs used in bind (this one comes from iv_btn_direction),
   * so search the layout by those IDs.
   */
  @NonNull
  public final ImageButton ivBtnDirection;

  @NonNull
  public final LinearLayout lvDirection;

  @NonNull
  public final LinearLayout lvErrorReservation;

  @NonNull
  public final LinearLayout lvPriceParking;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNameStation;

  @NonNull
  public final TextView tvParkingPrice;

  @NonNull
  public final TextView tvPriceStation;

  @NonNull
  public final TextView tvStationMsg;

  /**
   * Called only from bind, after every view has been found; it assigns fields and checks nothing.
   */
  private FragmentStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonChange,
      @NonNull ViewCardStationBinding includeDetailStation,
      @NonNull ViewLoaderBinding includeLoader, @NonNull ImageButton ivBtnDirection,
      @NonNull LinearLayout lvDirection, @NonNull LinearLayout lvErrorReservation,
      @NonNull LinearLayout lvPriceParking, @NonNull RecyclerView rvStation,
      @NonNull TextView tvAddress, @NonNull TextView tvNameStation, @NonNull TextView tvParkingPrice,
      @NonNull TextView tvPriceStation, @NonNull TextView tvStationMsg) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonChange = buttonChange;
    this.includeDetailStation = includeDetailStation;
    this.includeLoader = includeLoader;
    this.ivBtnDirection = ivBtnDirection;
    this.lvDirection = lvDirection;
    this.lvErrorReservation = lvErrorReservation;
    this.lvPriceParking = lvPriceParking;
    this.rvStation = rvStation;
    this.tvAddress = tvAddress;
    this.tvNameStation = tvNameStation;
    this.tvParkingPrice = tvParkingPrice;
    this.tvPriceStation = tvPriceStation;
    this.tvStationMsg = tvStationMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root rather than parent; parent
    // only shapes the root's LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_station, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout root holding all fourteen IDs below. For example, with
   * tv_parking_price absent, the eleven earlier ID lookups succeed, id stays at
   * R.id.tv_parking_price, and the exception names it.
   */
  @NonNull
  public static FragmentStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      MaterialButton buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.include_detail_station;
      View includeDetailStation = ViewBindings.findChildViewById(rootView, id);
      if (includeDetailStation == null) {
        break missingId;
      }
      // Runs only after the included root was found; checks on views inside the card are the job
      // of ViewCardStationBinding.bind.
      ViewCardStationBinding binding_includeDetailStation = ViewCardStationBinding.bind(includeDetailStation);

      id = R.id.include_loader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_includeLoader = ViewLoaderBinding.bind(includeLoader);

      id = R.id.iv_btn_direction;
      ImageButton ivBtnDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDirection == null) {
        break missingId;
      }

      id = R.id.lv_direction;
      LinearLayout lvDirection = ViewBindings.findChildViewById(rootView, id);
      if (lvDirection == null) {
        break missingId;
      }

      id = R.id.lvErrorReservation;
      LinearLayout lvErrorReservation = ViewBindings.findChildViewById(rootView, id);
      if (lvErrorReservation == null) {
        break missingId;
      }

      id = R.id.lv_price_parking;
      LinearLayout lvPriceParking = ViewBindings.findChildViewById(rootView, id);
      if (lvPriceParking == null) {
        break missingId;
      }

      id = R.id.rvStation;
      RecyclerView rvStation = ViewBindings.findChildViewById(rootView, id);
      if (rvStation == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvNameStation;
      TextView tvNameStation = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStation == null) {
        break missingId;
      }

      id = R.id.tv_parking_price;
      TextView tvParkingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceStation;
      TextView tvPriceStation = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStation == null) {
        break missingId;
      }

      id = R.id.tv_station_msg;
      TextView tvStationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStationMsg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree is not rooted in a ConstraintLayout.
      // The arguments must keep the constructor's order, since many of them share a type.
      return new FragmentStationBinding((ConstraintLayout) rootView, buttonCancel, buttonChange,
          binding_includeDetailStation, binding_includeLoader, ivBtnDirection, lvDirection,
          lvErrorReservation, lvPriceParking, rvStation, tvAddress, tvNameStation, tvParkingPrice,
          tvPriceStation, tvStationMsg);
    }
    // Turns the failed numeric ID into its resource name for the message; only the first missing
    // ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
