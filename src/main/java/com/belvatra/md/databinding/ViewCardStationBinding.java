/*
 * Binds the view_card_station layout to typed fields for two parallel sets of views, an A side and
 * a B side. Each side has a button, card, constraint layout, lock and cable-type icons, and port,
 * power and cable-name text, with two further linear layouts alongside. inflate builds the view
 * tree and hands its root to bind. bind resolves all twenty child IDs in a fixed order and only
 * then calls the private constructor. Unlike in ItemStationBinding, cardA here is a child found by
 * ID, not the root. Any absent ID, or a root that is not a ConstraintLayout, makes bind throw.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;

public final class ViewCardStationBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind and returned by getRoot; it is not among the public fields,
   * so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonA;

  @NonNull
  public final MaterialButton buttonB;

  /**
   * Looked up by ID under the root, unlike ItemStationBinding's cardA, which is the root itself.
   */
  @NonNull
  public final CardView cardA;

  @NonNull
  public final CardView cardB;

  @NonNull
  public final ConstraintLayout clCardA;

  @NonNull
  public final ConstraintLayout clCardB;

  @NonNull
  public final ImageView ivLockA;

  @NonNull
  public final ImageView ivLockB;

  @NonNull
  public final ImageView ivTypeCableA;

  @NonNull
  public final ImageView ivTypeCableB;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lvInfo;

  /**
   * The B-side name view is called tvNamePortB while the A side uses tvPortNameA; code that pairs
   * the two sides must use both spellings as they stand.
   */
  @NonNull
  public final TextView tvNamePortB;

  @NonNull
  public final TextView tvPortA;

  @NonNull
  public final TextView tvPortB;

  @NonNull
  public final TextView tvPortNameA;

  @NonNull
  public final TextView tvPowerA;

  @NonNull
  public final TextView tvPowerB;

  @NonNull
  public final TextView tvTypeCableNameA;

  @NonNull
  public final TextView tvTypeCableNameB;

  /**
   * Every parameter is required, and bind passes them in declaration order. Adding a view
   * therefore means changing the field list, this signature and the call in bind together.
   */
  private ViewCardStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonA, @NonNull MaterialButton buttonB, @NonNull CardView cardA,
      @NonNull CardView cardB, @NonNull ConstraintLayout clCardA, @NonNull ConstraintLayout clCardB,
      @NonNull ImageView ivLockA, @NonNull ImageView ivLockB, @NonNull ImageView ivTypeCableA,
      @NonNull ImageView ivTypeCableB, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout lvInfo, @NonNull TextView tvNamePortB, @NonNull TextView tvPortA,
      @NonNull TextView tvPortB, @NonNull TextView tvPortNameA, @NonNull TextView tvPowerA,
      @NonNull TextView tvPowerB, @NonNull TextView tvTypeCableNameA,
      @NonNull TextView tvTypeCableNameB) {
    this.rootView = rootView;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.cardA = cardA;
    this.cardB = cardB;
    this.clCardA = clCardA;
    this.clCardB = clCardB;
    this.ivLockA = ivLockA;
    this.ivLockB = ivLockB;
    this.ivTypeCableA = ivTypeCableA;
    this.ivTypeCableB = ivTypeCableB;
    this.linearLayout2 = linearLayout2;
    this.lvInfo = lvInfo;
    this.tvNamePortB = tvNamePortB;
    this.tvPortA = tvPortA;
    this.tvPortB = tvPortB;
    this.tvPortNameA = tvPortNameA;
    this.tvPowerA = tvPowerA;
    this.tvPowerB = tvPowerB;
    this.tvTypeCableNameA = tvTypeCableNameA;
    this.tvTypeCableNameB = tvTypeCableNameB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no
    // parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from attaching the view and returning the parent; bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_card_station, parent, false);
    // A true flag with a null parent would call addView on null, so the two arguments must be
    // given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, A then B for each kind of view. If several IDs are missing,
    // only the first in this sequence is reported; for example, with buttonB and tvPowerA both
    // absent, the error names buttonB.
    missingId: {
      id = R.id.buttonA;
      MaterialButton buttonA = ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      id = R.id.buttonB;
      MaterialButton buttonB = ViewBindings.findChildViewById(rootView, id);
      if (buttonB == null) {
        break missingId;
      }

      id = R.id.cardA;
      CardView cardA = ViewBindings.findChildViewById(rootView, id);
      if (cardA == null) {
        break missingId;
      }

      id = R.id.cardB;
      CardView cardB = ViewBindings.findChildViewById(rootView, id);
      if (cardB == null) {
        break missingId;
      }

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

      id = R.id.ivLockB;
      ImageView ivLockB = ViewBindings.findChildViewById(rootView, id);
      if (ivLockB == null) {
        break missingId;
      }

      id = R.id.ivTypeCableA;
      ImageView ivTypeCableA = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeCableA == null) {
        break missingId;
      }

      id = R.id.ivTypeCableB;
      ImageView ivTypeCableB = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeCableB == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lvInfo;
      LinearLayout lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.tvNamePortB;
      TextView tvNamePortB = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePortB == null) {
        break missingId;
      }

      id = R.id.tvPortA;
      TextView tvPortA = ViewBindings.findChildViewById(rootView, id);
      if (tvPortA == null) {
        break missingId;
      }

      id = R.id.tvPortB;
      TextView tvPortB = ViewBindings.findChildViewById(rootView, id);
      if (tvPortB == null) {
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

      id = R.id.tvPowerB;
      TextView tvPowerB = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerB == null) {
        break missingId;
      }

      id = R.id.tvTypeCableNameA;
      TextView tvTypeCableNameA = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCableNameA == null) {
        break missingId;
      }

      id = R.id.tvTypeCableNameB;
      TextView tvTypeCableNameB = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCableNameB == null) {
        break missingId;
      }

      // Reachable only once all twenty lookups have returned non-null views. The root is cast to
      // ConstraintLayout here, which throws ClassCastException for any other root type.
      return new ViewCardStationBinding((ConstraintLayout) rootView, buttonA, buttonB, cardA,
          cardB, clCardA, clCardB, ivLockA, ivLockB, ivTypeCableA, ivTypeCableB, linearLayout2,
          lvInfo, tvNamePortB, tvPortA, tvPortB, tvPortNameA, tvPowerA, tvPowerB, tvTypeCableNameA,
          tvTypeCableNameB);
    }
    // id still holds the value set just before the failing lookup, and getResourceName converts it
    // to the package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to the caller of bind or inflate; no binding is built, since the
    // constructor has not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
