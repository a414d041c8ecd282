/*
 * Binds the view_progress_history layout, a LinearLayout root holding eleven TextViews and three
 * MultiWaveHeader views, to typed public fields so callers can reach each child without looking it
 * up again. Callers either use inflate, which inflates the layout and then hands the root to bind,
 * or call bind directly on a view inflated elsewhere. bind looks up the children by id in a fixed
 * order and builds the binding only when all fourteen are found; otherwise it throws an exception
 * that names the first missing id. Each field is a final reference set once in the private
 * constructor.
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
import com.scwang.wave.MultiWaveHeader;

public final class ViewProgressHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChargedValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvRentPort;

  @NonNull
  public final TextView tvReplenished;

  @NonNull
  public final TextView tvSpendValue;

  @NonNull
  public final TextView tvTitleBox;

  @NonNull
  public final TextView tvTitleCharging;

  @NonNull
  public final TextView tvVal;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvValueRentPort;

  @NonNull
  public final TextView val3;

  @NonNull
  public final MultiWaveHeader waveHeader;

  @NonNull
  public final MultiWaveHeader waveHeader2;

  @NonNull
  public final MultiWaveHeader waveHeader3;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view, so each
   * field of a built binding holds a real child view.
   */
  private ViewProgressHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChargedValue, @NonNull TextView tvCurrency, @NonNull TextView tvRentPort,
      @NonNull TextView tvReplenished, @NonNull TextView tvSpendValue,
      @NonNull TextView tvTitleBox, @NonNull TextView tvTitleCharging, @NonNull TextView tvVal,
      @NonNull TextView tvVal2, @NonNull TextView tvValueRentPort, @NonNull TextView val3,
      @NonNull MultiWaveHeader waveHeader, @NonNull MultiWaveHeader waveHeader2,
      @NonNull MultiWaveHeader waveHeader3) {
    this.rootView = rootView;
    this.tvChargedValue = tvChargedValue;
    this.tvCurrency = tvCurrency;
    this.tvRentPort = tvRentPort;
    this.tvReplenished = tvReplenished;
    this.tvSpendValue = tvSpendValue;
    this.tvTitleBox = tvTitleBox;
    this.tvTitleCharging = tvTitleCharging;
    this.tvVal = tvVal;
    this.tvVal2 = tvVal2;
    this.tvValueRentPort = tvValueRentPort;
    this.val3 = val3;
    this.waveHeader = waveHeader;
    this.waveHeader2 = waveHeader2;
    this.waveHeader3 = waveHeader3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, so the inflater has no parent against which to
    // resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root rather than the
    // parent. Attachment is then done by hand just below, so bind always receives the root.
    View root = inflater.inflate(R.layout.view_progress_history, parent, false);
    // When attachToParent is true the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this labeled block. This skips the return, and id
    // still holds the id that failed.
    missingId: {
      // id is set before each lookup so that it names the view being searched at the moment a
      // break happens.
      id = R.id.tvChargedValue;
      TextView tvChargedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_rent_port;
      TextView tvRentPort = ViewBindings.findChildViewById(rootView, id);
      if (tvRentPort == null) {
        break missingId;
      }

      id = R.id.tvReplenished;
      TextView tvReplenished = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenished == null) {
        break missingId;
      }

      id = R.id.tv_spend_value;
      TextView tvSpendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendValue == null) {
        break missingId;
      }

      id = R.id.tv_title_box;
      TextView tvTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBox == null) {
        break missingId;
      }

      id = R.id.tv_title_charging;
      TextView tvTitleCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCharging == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      id = R.id.tv_val2;
      TextView tvVal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tv_value_rent_port;
      TextView tvValueRentPort = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRentPort == null) {
        break missingId;
      }

      id = R.id.val3;
      TextView val3 = ViewBindings.findChildViewById(rootView, id);
      if (val3 == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = ViewBindings.findChildViewById(rootView, id);
      if (waveHeader == null) {
        break missingId;
      }

      id = R.id.waveHeader2;
      MultiWaveHeader waveHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (waveHeader2 == null) {
        break missingId;
      }

      id = R.id.waveHeader3;
      MultiWaveHeader waveHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (waveHeader3 == null) {
        break missingId;
      }

      // This cast requires the view passed to bind to be a LinearLayout; any other view type
      // throws ClassCastException here.
      return new ViewProgressHistoryBinding((LinearLayout) rootView, tvChargedValue, tvCurrency,
          tvRentPort, tvReplenished, tvSpendValue, tvTitleBox, tvTitleCharging, tvVal, tvVal2,
          tvValueRentPort, val3, waveHeader, waveHeader2, waveHeader3);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. For
    // example, if every lookup through tv_val succeeds but tv_val2 is missing, id equals
    // R.id.tv_val2 and the message names tv_val2.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block stops at the first null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
