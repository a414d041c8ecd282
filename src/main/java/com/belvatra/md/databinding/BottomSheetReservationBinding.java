/*
 * Gives typed access to bottom_sheet_reservation: an ivClose ImageView and the rvStation
 * RecyclerView under a LinearLayout root. Both inflate methods end in bind, the sole builder,
 * which finds each view and throws naming the missing one.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class BottomSheetReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvStation;

  /**
   * Reached only from bind with both views found, so neither field is null.
   */
  private BottomSheetReservationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvStation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvStation = rvStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root itself; it is added to parent only on
    // request, and a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.bottom_sheet_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivClose is looked up before rvStation, so when both are absent the message names ivClose.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvStation;
      RecyclerView rvStation = ViewBindings.findChildViewById(rootView, id);
      if (rvStation == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new BottomSheetReservationBinding((LinearLayout) rootView, ivClose, rvStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
