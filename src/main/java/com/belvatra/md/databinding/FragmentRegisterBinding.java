/*
 * Builds one typed holder for the views of the fragment_register layout. inflate creates the view
 * tree from that layout and hands its root to bind, which finds each required view by ID and
 * passes them all to the private constructor. Three included sub-layouts are wrapped in their own
 * binding classes instead of being exposed as raw views. The root ConstraintLayout is reachable
 * twice: through getRoot() and through constraintLayoutProfile. bind either returns an object with
 * every field set or throws, so callers never get a partly filled binding.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private; callers that only know ViewBinding reach the views through getRoot().
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(); the public constraintLayoutProfile field holds
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final MaterialButton buttonRegister;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same
   * ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutProfile;

  @NonNull
  public final ImageView imageView2;

  /**
   * Binding for the include_auto sub-layout, built by ViewChooseAutoBinding.bind from the included
   * root view; the views inside that sub-layout are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ViewChooseAutoBinding includeAuto;

  /**
   * Loader sub-layout, bound the same way as includeAuto from the include_loader view.
   */
  @NonNull
  public final ViewLoaderBinding includeLoader;

  @NonNull
  public final ViewPhoneBinding includePhone;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutReg;

  @NonNull
  public final CheckBox termsOfUse;

  @NonNull
  public final TextView textView;

  /**
   * Field names do not always spell the layout IDs: this one is bound from tie_confirm_pass, while
   * tieFullName keeps its ID spelling, so search the layout by the R.id names used in bind.
   */
  @NonNull
  public final TextInputEditText tieConfirmPass;

  @NonNull
  public final TextInputEditText tieFullName;

  @NonNull
  public final TextInputEditText tieMail;

  @NonNull
  public final TextInputEditText tieNumberCar;

  @NonNull
  public final TextInputEditText tieNumberPhone;

  @NonNull
  public final TextInputEditText tiePass;

  @NonNull
  public final TextInputLayout tilConfirmPass;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilMail;

  @NonNull
  public final TextInputLayout tilNrAuto;

  @NonNull
  public final TextInputLayout tilNrPhone;

  @NonNull
  public final TextInputLayout tilPass;

  /**
   * Stores the views exactly as bind found them and checks nothing itself; the non-null promise
   * depends on bind returning early with an exception whenever a lookup fails.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backToLogin,
      @NonNull MaterialButton buttonRegister, @NonNull ConstraintLayout constraintLayoutProfile,
      @NonNull ImageView imageView2, @NonNull ViewChooseAutoBinding includeAuto,
      @NonNull ViewLoaderBinding includeLoader, @NonNull ViewPhoneBinding includePhone,
      @NonNull LinearLayout linearLayout7, @NonNull SwipeRefreshLayout swipeRefreshLayoutReg,
      @NonNull CheckBox termsOfUse, @NonNull TextView textView,
      @NonNull TextInputEditText tieConfirmPass, @NonNull TextInputEditText tieFullName,
      @NonNull TextInputEditText tieMail, @NonNull TextInputEditText tieNumberCar,
      @NonNull TextInputEditText tieNumberPhone, @NonNull TextInputEditText tiePass,
      @NonNull TextInputLayout tilConfirmPass, @NonNull TextInputLayout tilFullName,
      @NonNull TextInputLayout tilMail, @NonNull TextInputLayout tilNrAuto,
      @NonNull TextInputLayout tilNrPhone, @NonNull TextInputLayout tilPass) {
    this.rootView = rootView;
    this.backToLogin = backToLogin;
    this.buttonRegister = buttonRegister;
    this.constraintLayoutProfile = constraintLayoutProfile;
    this.imageView2 = imageView2;
    this.includeAuto = includeAuto;
    this.includeLoader = includeLoader;
    this.includePhone = includePhone;
    this.linearLayout7 = linearLayout7;
    this.swipeRefreshLayoutReg = swipeRefreshLayoutReg;
    this.termsOfUse = termsOfUse;
    this.textView = textView;
    this.tieConfirmPass = tieConfirmPass;
    this.tieFullName = tieFullName;
    this.tieMail = tieMail;
    this.tieNumberCar = tieNumberCar;
    this.tieNumberPhone = tieNumberPhone;
    this.tiePass = tiePass;
    this.tilConfirmPass = tilConfirmPass;
    this.tilFullName = tilFullName;
    this.tilMail = tilMail;
    this.tilNrAuto = tilNrAuto;
    this.tilNrPhone = tilNrPhone;
    this.tilPass = tilPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and not parent, which bind
    // needs; parent, when given, only turns the root's layout_ attributes into LayoutParams of its
    // type.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout root that contains every ID below. For example, if
   * tieMail is absent, the lookups through tieFullName succeed, id is left at R.id.tieMail, the
   * break skips the constructor, and the exception names that ID.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before every lookup, so at the jump it still holds the ID that was not found.
    missingId: {
      id = R.id.backToLogin;
      TextView backToLogin = ViewBindings.findChildViewById(rootView, id);
      if (backToLogin == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      // The root is used directly instead of searched for; the cast throws ClassCastException if
      // the tree's root is not a ConstraintLayout.
      ConstraintLayout constraintLayoutProfile = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.include_auto;
      View includeAuto = ViewBindings.findChildViewById(rootView, id);
      if (includeAuto == null) {
        break missingId;
      }
      // Runs only after the included root was found, so ViewChooseAutoBinding.bind always receives
      // a non-null view.
      ViewChooseAutoBinding binding_includeAuto = ViewChooseAutoBinding.bind(includeAuto);

      id = R.id.include_loader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_includeLoader = ViewLoaderBinding.bind(includeLoader);

      id = R.id.include_phone;
      View includePhone = ViewBindings.findChildViewById(rootView, id);
      if (includePhone == null) {
        break missingId;
      }
      ViewPhoneBinding binding_includePhone = ViewPhoneBinding.bind(includePhone);

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutReg;
      SwipeRefreshLayout swipeRefreshLayoutReg = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutReg == null) {
        break missingId;
      }

      id = R.id.termsOfUse;
      CheckBox termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tie_confirm_pass;
      TextInputEditText tieConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (tieConfirmPass == null) {
        break missingId;
      }

      id = R.id.tieFullName;
      TextInputEditText tieFullName = ViewBindings.findChildViewById(rootView, id);
      if (tieFullName == null) {
        break missingId;
      }

      id = R.id.tieMail;
      TextInputEditText tieMail = ViewBindings.findChildViewById(rootView, id);
      if (tieMail == null) {
        break missingId;
      }

      id = R.id.tieNumberCar;
      TextInputEditText tieNumberCar = ViewBindings.findChildViewById(rootView, id);
      if (tieNumberCar == null) {
        break missingId;
      }

      id = R.id.tie_number_phone;
      TextInputEditText tieNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tieNumberPhone == null) {
        break missingId;
      }

      id = R.id.tiePass;
      TextInputEditText tiePass = ViewBindings.findChildViewById(rootView, id);
      if (tiePass == null) {
        break missingId;
      }

      id = R.id.tilConfirmPass;
      TextInputLayout tilConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPass == null) {
        break missingId;
      }

      id = R.id.tilFullName;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
      if (tilMail == null) {
        break missingId;
      }

      id = R.id.tilNrAuto;
      TextInputLayout tilNrAuto = ViewBindings.findChildViewById(rootView, id);
      if (tilNrAuto == null) {
        break missingId;
      }

      id = R.id.til_nr_phone;
      TextInputLayout tilNrPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilNrPhone == null) {
        break missingId;
      }

      id = R.id.tilPass;
      TextInputLayout tilPass = ViewBindings.findChildViewById(rootView, id);
      if (tilPass == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order: many parameters share a type, so swapping two of them would still
      // compile.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, backToLogin, buttonRegister,
          constraintLayoutProfile, imageView2, binding_includeAuto, binding_includeLoader,
          binding_includePhone, linearLayout7, swipeRefreshLayoutReg, termsOfUse, textView,
          tieConfirmPass, tieFullName, tieMail, tieNumberCar, tieNumberPhone, tiePass,
          tilConfirmPass, tilFullName, tilMail, tilNrAuto, tilNrPhone, tilPass);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, of the form
    // package:id/entry, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, and only the first missing ID in lookup order is reported,
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
