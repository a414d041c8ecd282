/*
 * Binds item_contact_phone, whose LinearLayout root holds three ImageViews, a nested LinearLayout
 * and a TextView. Both inflate overloads delegate to bind, which resolves the five children in the
 * order they are declared. The constructor stores them in final fields, so the holder does not
 * change after creation. Any view absent from the layout stops binding with an exception naming
 * that view's id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class ItemContactPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final ImageView ivViber;

  @NonNull
  public final ImageView ivWhatSap;

  @NonNull
  public final LinearLayout lvImage;

  @NonNull
  public final TextView tvPhoneCall;

  private ItemContactPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTelegram,
      @NonNull ImageView ivViber, @NonNull ImageView ivWhatSap, @NonNull LinearLayout lvImage,
      @NonNull TextView tvPhoneCall) {
    this.rootView = rootView;
    this.ivTelegram = ivTelegram;
    this.ivViber = ivViber;
    this.ivWhatSap = ivWhatSap;
    this.lvImage = lvImage;
    this.tvPhoneCall = tvPhoneCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in sequence, and id is overwritten before each one. If ivTelegram and
    // ivViber are found but ivWhatSap is not, the break leaves id set to ivWhatSap, and the last
    // two lookups never run.
    missingId: {
      id = R.id.ivTelegram;
      ImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.ivViber;
      ImageView ivViber = ViewBindings.findChildViewById(rootView, id);
      if (ivViber == null) {
        break missingId;
      }

      id = R.id.ivWhatSap;
      ImageView ivWhatSap = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatSap == null) {
        break missingId;
      }

      id = R.id.lvImage;
      LinearLayout lvImage = ViewBindings.findChildViewById(rootView, id);
      if (lvImage == null) {
        break missingId;
      }

      id = R.id.tv_phone_call;
      TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      return new ItemContactPhoneBinding((LinearLayout) rootView, ivTelegram, ivViber, ivWhatSap,
          lvImage, tvPhoneCall);
    }
    // Only reached through a break, so id holds the id of the view that was just searched for and
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
