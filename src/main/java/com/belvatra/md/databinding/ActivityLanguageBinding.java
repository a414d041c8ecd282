/*
 * Gives typed access to the three MaterialButtons of the activity_language layout, btnEn, btnRo
 * and btnRu, under a LinearLayout root. Both inflate methods end in bind, the only way to build an
 * instance. It finds each button by id and throws if any is absent.
 */
package com.belvatra.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvatra.md.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEn;

  @NonNull
  public final MaterialButton btnRo;

  @NonNull
  public final MaterialButton btnRu;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEn,
      @NonNull MaterialButton btnRo, @NonNull MaterialButton btnRu) {
    this.rootView = rootView;
    this.btnEn = btnEn;
    this.btnRo = btnRo;
    this.btnRu = btnRu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the result is the layout root, then adds it to parent only on request;
   * a true flag with a null parent fails on addView.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnEn, btnRo, btnRu. The first that returns null breaks out with id
    // still naming it, and the code after the block turns that id into the resource name for the
    // NullPointerException message.
    missingId: {
      id = R.id.btnEn;
      MaterialButton btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.btnRo;
      MaterialButton btnRo = ViewBindings.findChildViewById(rootView, id);
      if (btnRo == null) {
        break missingId;
      }

      id = R.id.btnRu;
      MaterialButton btnRu = ViewBindings.findChildViewById(rootView, id);
      if (btnRu == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, btnEn, btnRo, btnRu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
