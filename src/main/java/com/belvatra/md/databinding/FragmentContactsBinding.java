/*
 * Binds the contacts screen, whose root is a NestedScrollView, to typed fields: four included rows
 * for address, phone, Facebook and mail, each wrapped in its own binding class, plus three text
 * views. inflate builds the tree and hands its root to bind. bind resolves the four includes
 * first, in that order, then the text views, stopping at the first absent id. Each nested binding
 * is created from the include's root view, so its own checks run as part of this bind.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemContactAddressBinding infoAddress;

  @NonNull
  public final ItemContactPhoneBinding infoCall;

  @NonNull
  public final ItemContactFacebookBinding infoFacebook;

  @NonNull
  public final ItemContactMailBinding infoMail;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView politics;

  @NonNull
  public final TextView politics1;

  private FragmentContactsBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemContactAddressBinding infoAddress, @NonNull ItemContactPhoneBinding infoCall,
      @NonNull ItemContactFacebookBinding infoFacebook, @NonNull ItemContactMailBinding infoMail,
      @NonNull TextView logOut, @NonNull TextView politics, @NonNull TextView politics1) {
    this.rootView = rootView;
    this.infoAddress = infoAddress;
    this.infoCall = infoCall;
    this.infoFacebook = infoFacebook;
    this.infoMail = infoMail;
    this.logOut = logOut;
    this.politics = politics;
    this.politics1 = politics1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView after inflating with attachToRoot false; a null
    // parent with attachToParent true would fail at that call.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every include lookup follows the same two steps: find the include's root by id in this
      // tree, then build the nested binding from it. A nested bind that throws ends this method
      // with that exception instead of the message below.
      id = R.id.infoAddress;
      View infoAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoAddress == null) {
        break missingId;
      }
      ItemContactAddressBinding binding_infoAddress = ItemContactAddressBinding.bind(infoAddress);

      id = R.id.infoCall;
      View infoCall = ViewBindings.findChildViewById(rootView, id);
      if (infoCall == null) {
        break missingId;
      }
      ItemContactPhoneBinding binding_infoCall = ItemContactPhoneBinding.bind(infoCall);

      id = R.id.infoFacebook;
      View infoFacebook = ViewBindings.findChildViewById(rootView, id);
      if (infoFacebook == null) {
        break missingId;
      }
      ItemContactFacebookBinding binding_infoFacebook = ItemContactFacebookBinding.bind(infoFacebook);

      id = R.id.infoMail;
      View infoMail = ViewBindings.findChildViewById(rootView, id);
      if (infoMail == null) {
        break missingId;
      }
      ItemContactMailBinding binding_infoMail = ItemContactMailBinding.bind(infoMail);

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.politics;
      TextView politics = ViewBindings.findChildViewById(rootView, id);
      if (politics == null) {
        break missingId;
      }

      id = R.id.politics1;
      TextView politics1 = ViewBindings.findChildViewById(rootView, id);
      if (politics1 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; any other root type raises ClassCastException here
      // rather than the missing-view exception.
      return new FragmentContactsBinding((NestedScrollView) rootView, binding_infoAddress,
          binding_infoCall, binding_infoFacebook, binding_infoMail, logOut, politics, politics1);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
