/*
 * Binds the fragment_profile layout to typed fields, including three nested bindings built from
 * included subtrees. bind checks the children in a fixed order, cuts short at the first id it
 * cannot find, and then throws a NullPointerException with that id's resource name. Only when
 * every lookup succeeds does it call the private constructor, so callers get either a full binding
 * or an exception. The root view is used twice: once as the root and once as the
 * constraintLayoutProfile field.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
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
 * All view references are final and come from one call to bind. Building a new binding for the
 * same tree gives new wrapper objects but the same views.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogOut;

  @NonNull
  public final MaterialButton buttonChange;

  @NonNull
  public final TextView changePass;

  /**
   * This is the root itself. bind takes it from rootView rather than by id lookup, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutProfile;

  /**
   * A nested binding. bind creates it from the view found under R.id.include_choose_car.
   */
  @NonNull
  public final ViewChooseProfileBinding includeChooseCar;

  /**
   * A nested binding built from the include_loader subtree. The recovery-password binding uses the
   * same id and type.
   */
  @NonNull
  public final ViewLoaderBinding includeLoader;

  /**
   * A nested binding created from the view with id include_phone.
   */
  @NonNull
  public final ViewPhoneProfileBinding includePhone;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextInputEditText tieCreditCard;

  @NonNull
  public final TextInputEditText tieMail;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputEditText tieNumberCar;

  @NonNull
  public final TextInputLayout tilCreditCard;

  @NonNull
  public final TextInputLayout tilMail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNrAuto;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogOut,
      @NonNull MaterialButton buttonChange, @NonNull TextView changePass,
      @NonNull ConstraintLayout constraintLayoutProfile,
      @NonNull ViewChooseProfileBinding includeChooseCar,
      @NonNull ViewLoaderBinding includeLoader, @NonNull ViewPhoneProfileBinding includePhone,
      @NonNull Spinner spinnerLanguage, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextInputEditText tieCreditCard, @NonNull TextInputEditText tieMail,
      @NonNull TextInputEditText tieName, @NonNull TextInputEditText tieNumberCar,
      @NonNull TextInputLayout tilCreditCard, @NonNull TextInputLayout tilMail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNrAuto) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.buttonChange = buttonChange;
    this.changePass = changePass;
    this.constraintLayoutProfile = constraintLayoutProfile;
    this.includeChooseCar = includeChooseCar;
    this.includeLoader = includeLoader;
    this.includePhone = includePhone;
    this.spinnerLanguage = spinnerLanguage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tieCreditCard = tieCreditCard;
    this.tieMail = tieMail;
    this.tieName = tieName;
    this.tieNumberCar = tieNumberCar;
    this.tilCreditCard = tilCreditCard;
    this.tilMail = tilMail;
    this.tilName = tilName;
    this.tilNrAuto = tilNrAuto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent is passed only so that layout params can be built
    // for it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true needs a real parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id always names the lookup that is in progress, so the error path can report it.
    int id;
    // A break from this block skips the return and goes to the exception.
    missingId: {
      id = R.id.btnLogOut;
      TextView btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      MaterialButton buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.change_pass;
      TextView changePass = ViewBindings.findChildViewById(rootView, id);
      if (changePass == null) {
        break missingId;
      }

      // This cast runs before the include and field lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any missing child can be reported.
      ConstraintLayout constraintLayoutProfile = (ConstraintLayout) rootView;

      id = R.id.include_choose_car;
      // The include is found as a plain View. Its own binding is created only after the null
      // check, so a missing include never reaches ViewChooseProfileBinding.bind.
      View includeChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (includeChooseCar == null) {
        break missingId;
      }
      // Any exception from the nested bind ends this method without a result. The missing-id
      // message below covers only ids in this layout.
      ViewChooseProfileBinding binding_includeChooseCar = ViewChooseProfileBinding.bind(includeChooseCar);

      id = R.id.include_loader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      // Built from the include_loader view in the same way as the other includes.
      ViewLoaderBinding binding_includeLoader = ViewLoaderBinding.bind(includeLoader);

      id = R.id.include_phone;
      View includePhone = ViewBindings.findChildViewById(rootView, id);
      if (includePhone == null) {
        break missingId;
      }
      // The last of the three nested bindings. All three must exist before the plain field lookups
      // that follow.
      ViewPhoneProfileBinding binding_includePhone = ViewPhoneProfileBinding.bind(includePhone);

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The swipe-refresh layout is looked up as a descendant of the root, so it is not the root
      // itself.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tie_credit_card;
      TextInputEditText tieCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tieCreditCard == null) {
        break missingId;
      }

      id = R.id.tieMail;
      TextInputEditText tieMail = ViewBindings.findChildViewById(rootView, id);
      if (tieMail == null) {
        break missingId;
      }

      id = R.id.tieName;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.tieNumberCar;
      TextInputEditText tieNumberCar = ViewBindings.findChildViewById(rootView, id);
      if (tieNumberCar == null) {
        break missingId;
      }

      id = R.id.til_credit_card;
      TextInputLayout tilCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tilCreditCard == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
      if (tilMail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNrAuto;
      TextInputLayout tilNrAuto = ViewBindings.findChildViewById(rootView, id);
      if (tilNrAuto == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as constraintLayoutProfile, so both
      // fields refer to one view.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnLogOut, buttonChange,
          changePass, constraintLayoutProfile, binding_includeChooseCar, binding_includeLoader,
          binding_includePhone, spinnerLanguage, swipeRefreshLayout, tieCreditCard, tieMail, tieName,
          tieNumberCar, tilCreditCard, tilMail, tilName, tilNrAuto);
    }
    // Example: if til_credit_card is absent, id still equals R.id.til_credit_card, and the message
    // ends with "id/til_credit_card". tilMail and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
