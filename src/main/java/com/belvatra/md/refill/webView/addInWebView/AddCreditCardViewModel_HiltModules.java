/*
 * Declares two Dagger modules under the AddCreditCardViewModel class key. BindsModule maps the
 * class to the view model as a ViewModel, and KeyModule maps the same key to true in a Boolean
 * map, marking the class as present.
 */
package com.belvatra.md.refill.webView.addInWebView;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCreditCardViewModel_HiltModules {
  private AddCreditCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCreditCardViewModel.class)
    public abstract ViewModel binds(AddCreditCardViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCreditCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
