/*
 * Wraps the view_map_marker layout, whose root must be a ConstraintLayout, exposing two TextViews
 * and three ImageViews prefixed mapMarkerView. Both inflate overloads end in bind, which looks up
 * the five children in a fixed order and throws on the first missing one. Every field is final and
 * non-null once the binding exists.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class ViewMapMarkerBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a ConstraintLayout; all five fields are descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapMarkerViewClusterText;

  @NonNull
  public final ImageView mapMarkerViewIcon;

  @NonNull
  public final ImageView mapMarkerViewIconFrame;

  @NonNull
  public final ImageView mapMarkerViewPin;

  @NonNull
  public final TextView mapMarkerViewTitle;

  private ViewMapMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapMarkerViewClusterText, @NonNull ImageView mapMarkerViewIcon,
      @NonNull ImageView mapMarkerViewIconFrame, @NonNull ImageView mapMarkerViewPin,
      @NonNull TextView mapMarkerViewTitle) {
    this.rootView = rootView;
    this.mapMarkerViewClusterText = mapMarkerViewClusterText;
    this.mapMarkerViewIcon = mapMarkerViewIcon;
    this.mapMarkerViewIconFrame = mapMarkerViewIconFrame;
    this.mapMarkerViewPin = mapMarkerViewPin;
    this.mapMarkerViewTitle = mapMarkerViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below instead of by the inflater; parent is still used for
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is clusterText, icon, icon_frame, pin, title, and id is set before each lookup so
    // a break leaves the missing view's id. If the icon is found but icon_frame is absent, the
    // exception names mapMarkerView_icon_frame and pin and title are not searched.
    missingId: {
      id = R.id.mapMarkerView_clusterText;
      TextView mapMarkerViewClusterText = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerViewClusterText == null) {
        break missingId;
      }

      id = R.id.mapMarkerView_icon;
      // The three ImageView lookups insert a cast, so a view of another type under one of these
      // ids throws ClassCastException instead of breaking.
      ImageView mapMarkerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerViewIcon == null) {
        break missingId;
      }

      id = R.id.mapMarkerView_icon_frame;
      ImageView mapMarkerViewIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerViewIconFrame == null) {
        break missingId;
      }

      id = R.id.mapMarkerView_pin;
      ImageView mapMarkerViewPin = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerViewPin == null) {
        break missingId;
      }

      id = R.id.mapMarkerView_title;
      TextView mapMarkerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerViewTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewMapMarkerBinding((ConstraintLayout) rootView, mapMarkerViewClusterText,
          mapMarkerViewIcon, mapMarkerViewIconFrame, mapMarkerViewPin, mapMarkerViewTitle);
    }
    // The id left by the failed lookup becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
