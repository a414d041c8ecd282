/*
 * Exposes KeyModule.provide() as a Boolean factory; it holds no state, so create() returns one
 * shared instance from InstanceHolder.
 */
package com.belvatra.md.liststation;

import dagger.internal.Factory;

public final class StationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the module's boolean autoboxed, and the value is always true because
    // KeyModule.provide() returns true.
    return provide();
  }

  public static StationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StationListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
