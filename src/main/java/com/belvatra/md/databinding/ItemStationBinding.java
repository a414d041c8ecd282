/*
 * Binds the item_station layout to typed references. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up each required
 * child by resource ID and passes them all to the private constructor. The object holds only final
 * references, so getRoot and every public field keep pointing at the same views for the life of
 * the binding. A root that is not a CardView, or a tree that lacks any required ID, fails inside
 * bind rather than later when a field is used.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemStationBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonA;

  @NonNull
  public final CardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  /**
   * cardA is not found by ID: bind assigns it the root view itself, so cardA and getRoot() refer
   * to the same CardView.
   */
  @NonNull
  public final CardView cardA;

  @NonNull
  public final ConstraintLayout clCardA;

  @NonNull
  public final ConstraintLayout clCardB;

  @NonNull
  public final ImageView ivLockA;

  @NonNull
  public final ImageView ivTypeCableA;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lvPortName;

  @NonNull
  public final TextView tvPortA;

  @NonNull
  public final TextView tvPortNameA;

  @NonNull
  public final TextView tvPowerA;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTypeCableNameA;

  @NonNull
  public final TextView txtMsgPowerLimit;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final Chronometer viewTimer;

  /**
   * Private, so in this code instances come only from bind, which has already checked that every
   * argument was found and is non-null before any field is set.
   */
  private ItemStationBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonA,
      @NonNull CardView card1, @NonNull MaterialCardView card2, @NonNull MaterialCardView card3,
      @NonNull CardView cardA, @NonNull ConstraintLayout clCardA,
      @NonNull ConstraintLayout clCardB, @NonNull ImageView ivLockA, @NonNull ImageView ivTypeCableA,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout lvPortName,
      @NonNull TextView tvPortA, @NonNull TextView tvPortNameA, @NonNull TextView tvPowerA,
      @NonNull TextView tvTariff, @NonNull TextView tvTypeCableNameA,
      @NonNull TextView txtMsgPowerLimit, @NonNull View view, @NonNull View viewDivide,
      @NonNull Chronometer viewTimer) {
    this.rootView = rootView;
    this.buttonA = buttonA;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.cardA = cardA;
    this.clCardA = clCardA;
    this.clCardB = clCardB;
    this.ivLockA = ivLockA;
    this.ivTypeCableA = ivTypeCableA;
    this.linearLayout2 = linearLayout2;
    this.lvPortName = lvPortName;
    this.tvPortA = tvPortA;
    this.tvPortNameA = tvPortNameA;
    this.tvPowerA = tvPowerA;
    this.tvTariff = tvTariff;
    this.tvTypeCableNameA = tvTypeCableNameA;
    this.txtMsgPowerLimit = txtMsgPowerLimit;
    this.view = view;
    this.viewDivide = viewDivide;
    this.viewTimer = viewTimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs; the parent, if given, still supplies layout params.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_station, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching. When a view is missing, the break
    // therefore leaves id naming that view. Lookups run in field order, so the first absent one is
    // the one reported.
    missingId: {
      id = R.id.buttonA;
      MaterialButton buttonA = ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      // There is no lookup for cardA; the root is cast directly, which throws ClassCastException
      // if the layout's root is not a CardView.
      CardView cardA = (CardView) rootView;

      id = R.id.clCardA;
      ConstraintLayout clCardA = ViewBindings.findChildViewById(rootView, id);
      if (clCardA == null) {
        break missingId;
      }

      id = R.id.clCardB;
      ConstraintLayout clCardB = ViewBindings.findChildViewById(rootView, id);
      if (clCardB == null) {
        break missingId;
      }

      id = R.id.ivLockA;
      ImageView ivLockA = ViewBindings.findChildViewById(rootView, id);
      if (ivLockA == null) {
        break missingId;
      }

      id = R.id.ivTypeCableA;
      ImageView ivTypeCableA = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeCableA == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lv_port_name;
      LinearLayout lvPortName = ViewBindings.findChildViewById(rootView, id);
      if (lvPortName == null) {
        break missingId;
      }

      id = R.id.tvPortA;
      TextView tvPortA = ViewBindings.findChildViewById(rootView, id);
      if (tvPortA == null) {
        break missingId;
      }

      id = R.id.tvPortNameA;
      TextView tvPortNameA = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNameA == null) {
        break missingId;
      }

      id = R.id.tvPowerA;
      TextView tvPowerA = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerA == null) {
        break missingId;
      }

      id = R.id.tvTariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      id = R.id.tvTypeCableNameA;
      TextView tvTypeCableNameA = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCableNameA == null) {
        break missingId;
      }

      id = R.id.txt_msg_power_limit;
      TextView txtMsgPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgPowerLimit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_timer;
      Chronometer viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }

      // This is reached only when all lookups succeeded. rootView is cast a second time for the
      // private root field, so that field is the same object as cardA.
      return new ItemStationBinding((CardView) rootView, buttonA, card1, card2, card3, cardA,
          clCardA, clCardB, ivLockA, ivTypeCableA, linearLayout2, lvPortName, tvPortA, tvPortNameA,
          tvPowerA, tvTariff, tvTypeCableNameA, txtMsgPowerLimit, view, viewDivide, viewTimer);
    }
    // getResourceName turns the numeric ID into its package:type/name form; for example, a missing
    // view_timer is reported with a name ending in id/view_timer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null because every field is declared non-null, so
    // callers see the failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
