/*
 * Binds the fragment_password_change layout, whose root is a NestedScrollView, to typed fields for
 * one button, three text inputs with their three input layouts, and a TextView. inflate creates
 * the tree and bind resolves each child by id in a fixed order. If any child is missing, bind
 * throws a NullPointerException carrying that id's resource name. Otherwise the private
 * constructor receives all the references.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, so every public field is non-null and comes from the same tree.
 */
public final class FragmentPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonChangePassword;

  /**
   * bind looks up the edit fields and the input layouts by separate ids, so each of the six must
   * be present on its own for binding to succeed.
   */
  @NonNull
  public final TextInputEditText tiePasswordConfirm;

  @NonNull
  public final TextInputEditText tiePasswordNew;

  @NonNull
  public final TextInputEditText tiePasswordOld;

  @NonNull
  public final TextInputLayout tilPassConfirm;

  @NonNull
  public final TextInputLayout tilPassNew;

  @NonNull
  public final TextInputLayout tilPassOld;

  @NonNull
  public final TextView tvProfile;

  private FragmentPasswordChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonChangePassword, @NonNull TextInputEditText tiePasswordConfirm,
      @NonNull TextInputEditText tiePasswordNew, @NonNull TextInputEditText tiePasswordOld,
      @NonNull TextInputLayout tilPassConfirm, @NonNull TextInputLayout tilPassNew,
      @NonNull TextInputLayout tilPassOld, @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.tiePasswordConfirm = tiePasswordConfirm;
    this.tiePasswordNew = tiePasswordNew;
    this.tiePasswordOld = tiePasswordOld;
    this.tilPassConfirm = tilPassConfirm;
    this.tilPassNew = tilPassNew;
    this.tilPassOld = tilPassOld;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root is free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is handled by the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.fragment_password_change, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordChangeBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. The error path needs it to report which view was missing.
    int id;
    // A failed lookup jumps past the return to the error path, so later lookups are skipped.
    missingId: {
      id = R.id.buttonChangePassword;
      MaterialButton buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.tiePasswordConfirm;
      TextInputEditText tiePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tiePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tiePasswordNew;
      TextInputEditText tiePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tiePasswordNew == null) {
        break missingId;
      }

      id = R.id.tiePasswordOld;
      TextInputEditText tiePasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tiePasswordOld == null) {
        break missingId;
      }

      id = R.id.tilPassConfirm;
      TextInputLayout tilPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tilPassConfirm == null) {
        break missingId;
      }

      id = R.id.tilPassNew;
      TextInputLayout tilPassNew = ViewBindings.findChildViewById(rootView, id);
      if (tilPassNew == null) {
        break missingId;
      }

      id = R.id.tilPassOld;
      TextInputLayout tilPassOld = ViewBindings.findChildViewById(rootView, id);
      if (tilPassOld == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only at this point. A root of any other type throws
      // ClassCastException even though every child was found.
      return new FragmentPasswordChangeBinding((NestedScrollView) rootView, buttonChangePassword,
          tiePasswordConfirm, tiePasswordNew, tiePasswordOld, tilPassConfirm, tilPassNew,
          tilPassOld, tvProfile);
    }
    // getResourceName turns the int id into its "package:type/entry" name. For example, a missing
    // confirm field gives a message ending in "id/tiePasswordConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
