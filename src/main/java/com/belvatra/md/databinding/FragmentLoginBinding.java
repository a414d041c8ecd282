/*
 * Binds the login layout, whose root is a RelativeLayout, to typed fields. These are a login
 * button, an image, two text input fields with two TextInputLayouts, several text views, a
 * LinearLayout, and a loader include wrapped in ViewLoaderBinding. inflate produces the tree and
 * calls bind, which looks up each child in a fixed order and returns a full instance or throws for
 * the first absent id. One field, constraintLayoutProfile, is not looked up at all: bind takes it
 * from the root itself, so it and getRoot refer to the same view.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final RelativeLayout constraintLayoutProfile;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ViewLoaderBinding includeLoader;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView recoveryPass;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputEditText tieMail;

  @NonNull
  public final TextInputEditText tiePassword;

  @NonNull
  public final TextInputLayout tilMail;

  @NonNull
  public final TextInputLayout tilPass;

  @NonNull
  public final TextView tvVersion;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull RelativeLayout constraintLayoutProfile,
      @NonNull ImageView imageView2, @NonNull ViewLoaderBinding includeLoader,
      @NonNull LinearLayout linearLayout7, @NonNull TextView recoveryPass,
      @NonNull TextView registerText, @NonNull TextView textView, @NonNull TextInputEditText tieMail,
      @NonNull TextInputEditText tiePassword, @NonNull TextInputLayout tilMail,
      @NonNull TextInputLayout tilPass, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.constraintLayoutProfile = constraintLayoutProfile;
    this.imageView2 = imageView2;
    this.includeLoader = includeLoader;
    this.linearLayout7 = linearLayout7;
    this.recoveryPass = recoveryPass;
    this.registerText = registerText;
    this.textView = textView;
    this.tieMail = tieMail;
    this.tiePassword = tiePassword;
    this.tilMail = tilMail;
    this.tilPass = tilPass;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as constraintLayoutProfile, since both come from the view passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // caller must add it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this method can return the layout's own root;
    // attachToParent true then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      // This field is the root view itself, taken by cast rather than searched for, because
      // findChildViewById looks only among the root's descendants. id is not updated here, so a
      // root that is not a RelativeLayout fails with ClassCastException before any later lookup.
      RelativeLayout constraintLayoutProfile = (RelativeLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.include_loader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      // ViewLoaderBinding.bind checks the loader's own children; a failure there propagates
      // instead of this method's message.
      ViewLoaderBinding binding_includeLoader = ViewLoaderBinding.bind(includeLoader);

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.recoveryPass;
      TextView recoveryPass = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPass == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The edit fields and their layouts are resolved separately; finding tieMail says nothing
      // about tilMail, so each keeps its own check.
      id = R.id.tieMail;
      TextInputEditText tieMail = ViewBindings.findChildViewById(rootView, id);
      if (tieMail == null) {
        break missingId;
      }

      id = R.id.tiePassword;
      TextInputEditText tiePassword = ViewBindings.findChildViewById(rootView, id);
      if (tiePassword == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
      if (tilMail == null) {
        break missingId;
      }

      id = R.id.tilPass;
      TextInputLayout tilPass = ViewBindings.findChildViewById(rootView, id);
      if (tilPass == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Fourteen constructor arguments in the declared order; the root appears twice, once as the
      // root and once as constraintLayoutProfile.
      return new FragmentLoginBinding((RelativeLayout) rootView, buttonLogin,
          constraintLayoutProfile, imageView2, binding_includeLoader, linearLayout7, recoveryPass,
          registerText, textView, tieMail, tiePassword, tilMail, tilPass, tvVersion);
    }
    // For example, if tv_version is absent, every earlier check passed and id is R.id.tv_version,
    // so the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
