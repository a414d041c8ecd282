/*
 * Hilt modules adding RefillAccountViewModel to the class-keyed ViewModel maps: BindsModule binds
 * the instance under its class key, KeyModule puts true under the same key.
 */
package com.belvatra.md.refill.chargeAccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RefillAccountViewModel_HiltModules {
  private RefillAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RefillAccountViewModel.class)
    public abstract ViewModel binds(RefillAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RefillAccountViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
