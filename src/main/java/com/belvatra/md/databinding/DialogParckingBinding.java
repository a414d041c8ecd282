/*
 * Holds the views of dialog_parcking: two TextViews, hintMessage and tvActivate, and the
 * Chronometer viewTimer under a LinearLayout root. bind is the only route to an instance and is
 * used by both inflate methods. It throws naming the first view not found.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;

public final class DialogParckingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final Chronometer viewTimer;

  /**
   * Each field is set once here from views that bind has already checked for null.
   */
  private DialogParckingBinding(@NonNull LinearLayout rootView, @NonNull TextView hintMessage,
      @NonNull TextView tvActivate, @NonNull Chronometer viewTimer) {
    this.rootView = rootView;
    this.hintMessage = hintMessage;
    this.tvActivate = tvActivate;
    this.viewTimer = viewTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root itself; it is added to parent only on
    // request, and a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_parcking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParckingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run hintMessage, tvActivate, view_timer. A break keeps id on the first that failed,
    // so a missing view_timer gives a message naming that id.
    missingId: {
      id = R.id.hintMessage;
      TextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.tvActivate;
      TextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.view_timer;
      Chronometer viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogParckingBinding((LinearLayout) rootView, hintMessage, tvActivate, viewTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
