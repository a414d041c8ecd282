/*
 * Declares two Dagger modules under the MiaViewModel class key. BindsModule puts the view model
 * into a map of ViewModel values, and KeyModule puts true into a Boolean map under the same key,
 * marking the class as present.
 */
package com.belvatra.md.refill.mia.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MiaViewModel_HiltModules {
  private MiaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MiaViewModel.class)
    public abstract ViewModel binds(MiaViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MiaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
