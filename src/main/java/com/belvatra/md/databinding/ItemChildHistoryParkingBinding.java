/*
 * Holds the six text views of one item_child_history_parking row, rooted in a LinearLayout.
 * inflate builds the row and passes its root to bind, which finds each view by its snake_case ID
 * and hands them all to the private constructor. bind either returns a fully populated binding or
 * throws on the first ID it cannot find.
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

public final class ItemChildHistoryParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased from the IDs in bind; this one comes from text_price_1_kwh.
   */
  @NonNull
  public final TextView textPrice1Kwh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvDataTime;

  @NonNull
  public final TextView tvDataTimeValue;

  @NonNull
  public final TextView tvPrice1KwhValue;

  private ItemChildHistoryParkingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textPrice1Kwh, @NonNull TextView tvAddress, @NonNull TextView tvAddressValue,
      @NonNull TextView tvDataTime, @NonNull TextView tvDataTimeValue,
      @NonNull TextView tvPrice1KwhValue) {
    this.rootView = rootView;
    this.textPrice1Kwh = textPrice1Kwh;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvDataTime = tvDataTime;
    this.tvDataTimeValue = tvDataTimeValue;
    this.tvPrice1KwhValue = tvPrice1KwhValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildHistoryParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildHistoryParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row root, which is attached by
    // hand only when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_history_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with tv_data_time absent, the three lookups before it succeed, id stays at
   * R.id.tv_data_time, and the exception names it. If all views are found but the root is not a
   * LinearLayout, the cast at the constructor call throws ClassCastException instead.
   */
  @NonNull
  public static ItemChildHistoryParkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.text_price_1_kwh;
      TextView textPrice1Kwh = ViewBindings.findChildViewById(rootView, id);
      if (textPrice1Kwh == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_data_time;
      TextView tvDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTime == null) {
        break missingId;
      }

      id = R.id.tv_data_time_value;
      TextView tvDataTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_price_1_kwh_value;
      TextView tvPrice1KwhValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1KwhValue == null) {
        break missingId;
      }

      return new ItemChildHistoryParkingBinding((LinearLayout) rootView, textPrice1Kwh, tvAddress,
          tvAddressValue, tvDataTime, tvDataTimeValue, tvPrice1KwhValue);
    }
    // The message is built from the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
