/*
 * Stateless Dagger factory for KeyModule's marker value: create() hands out the single instance
 * held by InstanceHolder, initialized on first access, and get() returns provide() boxed as
 * Boolean true.
 */
package com.belvatra.md.refill.chargeAccount;

import dagger.internal.Factory;

public final class RefillAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefillAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefillAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RefillAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefillAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
