/*
 * Binds the activity_map layout: an included balance layout wrapped in ViewBalanceBinding, a
 * BottomNavigationView and a ProgressBar, all under a LinearLayout root. bind is the single path
 * to an instance. It resolves every view and reports the first missing id by its resource name.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBalanceBinding include2;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ProgressBar rvIndicator;

  /**
   * Only bind calls this, after all three views were found, so none of the fields is null.
   */
  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull ViewBalanceBinding include2,
      @NonNull BottomNavigationView navView, @NonNull ProgressBar rvIndicator) {
    this.rootView = rootView;
    this.include2 = include2;
    this.navView = navView;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // include2's own bind runs right away, so a view missing inside the included layout throws
      // from there before nav_view is looked up.
      ViewBalanceBinding binding_include2 = ViewBalanceBinding.bind(include2);

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      ProgressBar rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; a different root throws ClassCastException instead.
      return new ActivityMapBinding((LinearLayout) rootView, binding_include2, navView,
          rvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
