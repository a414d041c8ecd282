/*
 * Serves KeyModule's Boolean map entry for AddCreditCardViewModel: get and the static provide both
 * forward to KeyModule.provide, so each call returns true.
 */
package com.belvatra.md.refill.webView.addInWebView;

import dagger.internal.Factory;

public final class AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCreditCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created on first use of create, and class initialisation
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
