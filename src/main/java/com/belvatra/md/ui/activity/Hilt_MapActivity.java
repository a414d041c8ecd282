/*
 * Injects MapActivity's dependencies when the activity's context becomes available, through a
 * listener that the constructor registers and that calls inject.
 */
package com.belvatra.md.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MapActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MapActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The injected flag limits injection to once, even if inject is reached more than once. The
    // casts assume this object is a MapActivity whose component implements
    // MapActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((MapActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMapActivity((MapActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
