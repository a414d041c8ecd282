/*
 * Holds the views of one item_child_history row, whose root is a LinearLayout. inflate creates the
 * row, and bind finds each of ten required views by ID and stores them through the private
 * constructor. There are no included sub-layouts, so every field is a plain view. If any lookup
 * fails, bind throws and no binding is created.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class ItemChildHistoryBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot(); bind does not look it up by ID but casts the passed
   * view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeCable;

  @NonNull
  public final TextView textView3;

  /**
   * Bound from R.id.tvAddress, which is a different ID from the tv_address used in
   * ItemChildHistoryParkingBinding.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvDataTime;

  @NonNull
  public final TextView tvDataTimeValue;

  @NonNull
  public final TextView tvInTake;

  @NonNull
  public final TextView tvInTakeValue;

  @NonNull
  public final TextView tvPriceFor1;

  @NonNull
  public final TextView tvTypeCharger;

  private ItemChildHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTypeCable,
      @NonNull TextView textView3, @NonNull TextView tvAddress, @NonNull TextView tvAddressValue,
      @NonNull TextView tvDataTime, @NonNull TextView tvDataTimeValue, @NonNull TextView tvInTake,
      @NonNull TextView tvInTakeValue, @NonNull TextView tvPriceFor1,
      @NonNull TextView tvTypeCharger) {
    this.rootView = rootView;
    this.ivTypeCable = ivTypeCable;
    this.textView3 = textView3;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvDataTime = tvDataTime;
    this.tvDataTimeValue = tvDataTimeValue;
    this.tvInTake = tvInTake;
    this.tvInTakeValue = tvInTakeValue;
    this.tvPriceFor1 = tvPriceFor1;
    this.tvTypeCharger = tvTypeCharger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root itself; parent, if given, only
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.item_child_history, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvInTake is missing, the six lookups before it succeed, id is left at
   * R.id.tvInTake, and the exception names that ID.
   */
  @NonNull
  public static ItemChildHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error code below, with id still set to the
    // ID that was not found.
    missingId: {
      id = R.id.ivTypeCable;
      ImageView ivTypeCable = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeCable == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tvDataTime;
      TextView tvDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTime == null) {
        break missingId;
      }

      id = R.id.tvDataTimeValue;
      TextView tvDataTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTimeValue == null) {
        break missingId;
      }

      id = R.id.tvInTake;
      TextView tvInTake = ViewBindings.findChildViewById(rootView, id);
      if (tvInTake == null) {
        break missingId;
      }

      id = R.id.tvInTakeValue;
      TextView tvInTakeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInTakeValue == null) {
        break missingId;
      }

      id = R.id.tvPriceFor1;
      TextView tvPriceFor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFor1 == null) {
        break missingId;
      }

      id = R.id.tvTypeCharger;
      TextView tvTypeCharger = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCharger == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemChildHistoryBinding((LinearLayout) rootView, ivTypeCable, textView3, tvAddress,
          tvAddressValue, tvDataTime, tvDataTimeValue, tvInTake, tvInTakeValue, tvPriceFor1,
          tvTypeCharger);
    }
    // Maps the numeric ID to its resource name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
