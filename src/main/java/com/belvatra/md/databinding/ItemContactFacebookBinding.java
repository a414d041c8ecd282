/*
 * Binds the item_contact_facebook layout, exposing a TextView and a nested LinearLayout under a
 * LinearLayout root. Both inflate overloads finish in bind. It resolves the children in a fixed
 * order and stops at the first one the layout lacks.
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

public final class ItemContactFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fbGroup;

  @NonNull
  public final LinearLayout lvImage;

  private ItemContactFacebookBinding(@NonNull LinearLayout rootView, @NonNull TextView fbGroup,
      @NonNull LinearLayout lvImage) {
    this.rootView = rootView;
    this.fbGroup = fbGroup;
    this.lvImage = lvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactFacebookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching. A break out of this block
    // therefore leaves id naming the first view not found: if fb_group exists but lvImage does
    // not, the message names lvImage.
    missingId: {
      id = R.id.fb_group;
      TextView fbGroup = ViewBindings.findChildViewById(rootView, id);
      if (fbGroup == null) {
        break missingId;
      }

      id = R.id.lvImage;
      LinearLayout lvImage = ViewBindings.findChildViewById(rootView, id);
      if (lvImage == null) {
        break missingId;
      }

      return new ItemContactFacebookBinding((LinearLayout) rootView, fbGroup, lvImage);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
