/*
 * Registers StationListViewModel in two maps keyed by its class: KeyModule puts a true flag into a
 * Boolean map, and BindsModule binds the view model into a ViewModel map. Both use @LazyClassKey,
 * whose key is carried as the class name string seen in the LazyMapKey classes.
 */
package com.belvatra.md.liststation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StationListViewModel_HiltModules {
  private StationListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StationListViewModel.class)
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
    @LazyClassKey(StationListViewModel.class)
    public abstract ViewModel binds(StationListViewModel vm);
  }
}
