/*
 * Hilt modules registering RefillViewModel in the two class-keyed ViewModel maps: BindsModule maps
 * it to its ViewModel instance, KeyModule maps the same key to true.
 */
package com.belvatra.md.refill;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RefillViewModel_HiltModules {
  private RefillViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RefillViewModel.class)
    public abstract ViewModel binds(RefillViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RefillViewModel.class)
    public static boolean provide() {
      // The value is only a presence marker for the key.
      return true;
    }
  }
}
