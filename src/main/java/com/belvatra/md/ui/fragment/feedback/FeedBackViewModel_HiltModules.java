/*
 * Groups two Dagger modules that are both keyed by FeedBackViewModel's class. KeyModule puts a
 * true marker into a class-keyed boolean map, and BindsModule puts the view model itself into a
 * class-keyed ViewModel map, so both maps share the same key.
 */
package com.belvatra.md.ui.fragment.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeedBackViewModel_HiltModules {
  private FeedBackViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeedBackViewModel.class)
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
    @LazyClassKey(FeedBackViewModel.class)
    public abstract ViewModel binds(FeedBackViewModel vm);
  }
}
