/*
 * Serves KeyModule's Boolean map entry: get and the static provide both forward to
 * KeyModule.provide, so every call yields true.
 */
package com.belvatra.md.refill.mia.viewmodel;

import dagger.internal.Factory;

public final class MiaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MiaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MiaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one shared instance is created on first use of create, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final MiaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
