/*
 * Holds the views of dialog_rounded: the ImageView ivCloseIcon and the TextViews tvChargedKw and
 * tvTimeCharged under a LinearLayout root. Instances come only from bind, which both inflate
 * methods call and which throws naming the first missing view.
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

public final class DialogRoundedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final TextView tvChargedKw;

  @NonNull
  public final TextView tvTimeCharged;

  /**
   * Each field is set once here from views that bind has already checked for null.
   */
  private DialogRoundedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseIcon,
      @NonNull TextView tvChargedKw, @NonNull TextView tvTimeCharged) {
    this.rootView = rootView;
    this.ivCloseIcon = ivCloseIcon;
    this.tvChargedKw = tvChargedKw;
    this.tvTimeCharged = tvTimeCharged;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached.
   */
  @NonNull
  public static DialogRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root itself; it is added to parent only on
    // request, and a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id moves to each view's id before its search. If tvChargedKw is missing, ivCloseIcon was
    // found, the break leaves id at R.id.tvChargedKw, and tvTimeCharged is not searched.
    missingId: {
      id = R.id.ivCloseIcon;
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.tvChargedKw;
      TextView tvChargedKw = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedKw == null) {
        break missingId;
      }

      id = R.id.tvTimeCharged;
      TextView tvTimeCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCharged == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogRoundedBinding((LinearLayout) rootView, ivCloseIcon, tvChargedKw,
          tvTimeCharged);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
