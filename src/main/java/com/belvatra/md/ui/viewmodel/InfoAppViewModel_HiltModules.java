/*
 * Groups two Dagger modules that are both keyed by InfoAppViewModel's class. KeyModule adds a true
 * marker to a class-keyed boolean map, and BindsModule adds the view model to a class-keyed
 * ViewModel map under the same key.
 */
package com.belvatra.md.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InfoAppViewModel_HiltModules {
  private InfoAppViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InfoAppViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InfoAppViewModel.class)
    public abstract ViewModel binds(InfoAppViewModel vm);
  }
}
