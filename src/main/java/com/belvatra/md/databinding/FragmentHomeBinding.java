/*
 * Exposes the home screen's views: two floating action buttons, a persistent bottom sheet include
 * wrapped in its own binding, and a LinearLayout, all under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind checks the children in declaration order and either
 * returns a complete instance or throws for the first one absent.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabDebugStationList;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final BottomSheetPersistentBinding includeBottomSheet;

  @NonNull
  public final LinearLayout lvScanQrCode;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabDebugStationList,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull BottomSheetPersistentBinding includeBottomSheet,
      @NonNull LinearLayout lvScanQrCode) {
    this.rootView = rootView;
    this.fabDebugStationList = fabDebugStationList;
    this.floatingActionButton = floatingActionButton;
    this.includeBottomSheet = includeBottomSheet;
    this.lvScanQrCode = lvScanQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both buttons must exist, because no lookup here is optional; removing either from the
      // layout makes bind throw rather than leave a field null.
      id = R.id.fabDebugStationList;
      FloatingActionButton fabDebugStationList = ViewBindings.findChildViewById(rootView, id);
      if (fabDebugStationList == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.include_bottom_sheet;
      View includeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomSheet == null) {
        break missingId;
      }
      // The bottom sheet's own binding checks its children, so an absent child there surfaces as
      // that class's exception before lvScanQrCode is looked up.
      BottomSheetPersistentBinding binding_includeBottomSheet = BottomSheetPersistentBinding.bind(includeBottomSheet);

      id = R.id.lvScanQrCode;
      LinearLayout lvScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (lvScanQrCode == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, fabDebugStationList,
          floatingActionButton, binding_includeBottomSheet, lvScanQrCode);
    }
    // id names the check that broke out of the block, for example R.id.lvScanQrCode when only the
    // last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
