/*
 * Creates NewSharedPreference by calling its constructor with a Context taken from the provider;
 * every get() builds a new object.
 */
package com.belvatra.md.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewSharedPreference_Factory implements Factory<NewSharedPreference> {
  private final Provider<Context> contextProvider;

  private NewSharedPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewSharedPreference get() {
    return newInstance(contextProvider.get());
  }

  public static NewSharedPreference_Factory create(Provider<Context> contextProvider) {
    return new NewSharedPreference_Factory(contextProvider);
  }

  /**
   * Calls the constructor directly, so no null check is needed, unlike the module-backed
   * factories.
   */
  public static NewSharedPreference newInstance(Context context) {
    return new NewSharedPreference(context);
  }
}
