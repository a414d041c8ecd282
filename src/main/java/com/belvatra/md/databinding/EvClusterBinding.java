/*
 * Wraps the cluster layout so callers reach its children through fields instead of repeated
 * lookups: a FrameLayout root holding a circle view, an inner container, an image and a text.
 * Either inflate overload inflates the layout and hands the root to bind, which looks up every
 * child by id and builds the instance. bind can also be called on a view inflated elsewhere. An
 * instance only holds final references taken from that one tree and shares no other state.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class EvClusterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clusterCircle;

  @NonNull
  public final FrameLayout clusterContainer;

  @NonNull
  public final ImageView clusterImage;

  @NonNull
  public final TextView clusterText;

  private EvClusterBinding(@NonNull FrameLayout rootView, @NonNull View clusterCircle,
      @NonNull FrameLayout clusterContainer, @NonNull ImageView clusterImage,
      @NonNull TextView clusterText) {
    this.rootView = rootView;
    this.clusterCircle = clusterCircle;
    this.clusterContainer = clusterContainer;
    this.clusterImage = clusterImage;
    this.clusterText = clusterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static EvClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the root is added by hand below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ev_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvClusterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id naming the
    // first child that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.cluster_circle;
      View clusterCircle = ViewBindings.findChildViewById(rootView, id);
      if (clusterCircle == null) {
        break missingId;
      }

      id = R.id.cluster_container;
      FrameLayout clusterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clusterContainer == null) {
        break missingId;
      }

      id = R.id.cluster_image;
      ImageView clusterImage = ViewBindings.findChildViewById(rootView, id);
      if (clusterImage == null) {
        break missingId;
      }

      id = R.id.cluster_text;
      TextView clusterText = ViewBindings.findChildViewById(rootView, id);
      if (clusterText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout, rather than the
      // missing-view exception below.
      return new EvClusterBinding((FrameLayout) rootView, clusterCircle, clusterContainer,
          clusterImage, clusterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
