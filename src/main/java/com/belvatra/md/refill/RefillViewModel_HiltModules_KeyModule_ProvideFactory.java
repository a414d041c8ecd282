/*
 * Stateless Dagger factory for KeyModule's true marker; create() always returns one shared
 * instance, built by the holder class on first access, and get() boxes provide()'s value.
 */
package com.belvatra.md.refill;

import dagger.internal.Factory;

public final class RefillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefillViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefillViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RefillViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefillViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
