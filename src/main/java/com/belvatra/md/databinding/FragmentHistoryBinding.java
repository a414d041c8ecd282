/*
 * Gives typed access to the history screen's views under a ConstraintLayout root: a filter include
 * and a progress include, each bound to its own binding class, plus a RecyclerView and a
 * NestedScrollView. inflate creates the tree and calls bind. bind looks the children up in a fixed
 * order and either builds the instance or throws for the first one not found. The binding only
 * stores references taken from the tree it was given.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFilterBinding includeFilter;

  @NonNull
  public final ViewProgressHistoryBinding includeProgress;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final NestedScrollView vNestedScroll;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFilterBinding includeFilter, @NonNull ViewProgressHistoryBinding includeProgress,
      @NonNull RecyclerView rvHistory, @NonNull NestedScrollView vNestedScroll) {
    this.rootView = rootView;
    this.includeFilter = includeFilter;
    this.includeProgress = includeProgress;
    this.rvHistory = rvHistory;
    this.vNestedScroll = vNestedScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // params while this method still returns the inflated root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewFilterBinding.bind is reached only once the include's root was found, so a null never
      // reaches the nested binding; the same holds for the progress include below.
      id = R.id.include_filter;
      View includeFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeFilter == null) {
        break missingId;
      }
      ViewFilterBinding binding_includeFilter = ViewFilterBinding.bind(includeFilter);

      id = R.id.include_progress;
      View includeProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeProgress == null) {
        break missingId;
      }
      ViewProgressHistoryBinding binding_includeProgress = ViewProgressHistoryBinding.bind(includeProgress);

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.v_nested_scroll;
      NestedScrollView vNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (vNestedScroll == null) {
        break missingId;
      }

      // All four children are present at this point; the ConstraintLayout cast is the last check
      // that can fail.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, binding_includeFilter,
          binding_includeProgress, rvHistory, vNestedScroll);
    }
    // Reached only through a break; id is the value assigned just before the failed lookup, for
    // example R.id.v_nested_scroll when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
