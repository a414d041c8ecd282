/*
 * Exposes KeyModule's boolean marker as a Dagger factory. The create method returns one shared
 * instance from InstanceHolder, which is built on first access, and get returns the marker boxed
 * as a Boolean.
 */
package com.belvatra.md.ui.viewmodel;

import dagger.internal.Factory;

public final class InfoAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InfoAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InfoAppViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InfoAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
