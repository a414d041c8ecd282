/*
 * Binds bottom_sheet_persistent: a CoordinatorLayout root holding the bottomSheet
 * ConstraintLayout, five CheckableCardView cards and the ivClose ImageView. bind is the only way
 * to an instance and the end point of both inflate methods. It finds all seven views and throws
 * naming the first one missing.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.belvatra.md.ui.CheckableCardView;

public final class BottomSheetPersistentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CheckableCardView chCCS;

  @NonNull
  public final CheckableCardView chChademo;

  @NonNull
  public final CheckableCardView chGbtAc;

  @NonNull
  public final CheckableCardView chGbtDc;

  @NonNull
  public final CheckableCardView chType2;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private and called only from bind once all seven views were found, so each field holds a
   * non-null view for the binding's lifetime.
   */
  private BottomSheetPersistentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull CheckableCardView chCCS,
      @NonNull CheckableCardView chChademo, @NonNull CheckableCardView chGbtAc,
      @NonNull CheckableCardView chGbtDc, @NonNull CheckableCardView chType2,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.chCCS = chCCS;
    this.chChademo = chChademo;
    this.chGbtAc = chGbtAc;
    this.chGbtDc = chGbtDc;
    this.chType2 = chType2;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and returns the unattached binding.
   */
  @NonNull
  public static BottomSheetPersistentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPersistentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root itself. It is then added to parent only when
    // attachToParent is true, and a null parent in that case fails on addView.
    View root = inflater.inflate(R.layout.bottom_sheet_persistent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPersistentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in declaration order, and id is updated before each. For example, if
    // ch_gbt_dc is missing, the first four succeed, the break leaves id at R.id.ch_gbt_dc, and
    // chType2 and ivClose are never searched.
    missingId: {
      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.chCCS;
      CheckableCardView chCCS = ViewBindings.findChildViewById(rootView, id);
      if (chCCS == null) {
        break missingId;
      }

      id = R.id.chChademo;
      CheckableCardView chChademo = ViewBindings.findChildViewById(rootView, id);
      if (chChademo == null) {
        break missingId;
      }

      // Ids written in snake case map to camel-case fields, as ch_gbt_ac maps to chGbtAc.
      id = R.id.ch_gbt_ac;
      CheckableCardView chGbtAc = ViewBindings.findChildViewById(rootView, id);
      if (chGbtAc == null) {
        break missingId;
      }

      id = R.id.ch_gbt_dc;
      CheckableCardView chGbtDc = ViewBindings.findChildViewById(rootView, id);
      if (chGbtDc == null) {
        break missingId;
      }

      id = R.id.chType2;
      CheckableCardView chType2 = ViewBindings.findChildViewById(rootView, id);
      if (chType2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so another root type throws ClassCastException.
      return new BottomSheetPersistentBinding((CoordinatorLayout) rootView, bottomSheet, chCCS,
          chChademo, chGbtAc, chGbtDc, chType2, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
