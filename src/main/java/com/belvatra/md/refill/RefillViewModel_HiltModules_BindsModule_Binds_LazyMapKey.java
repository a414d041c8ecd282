/*
 * Holds the class name used as the lazy map key for BindsModule.binds.
 */
package com.belvatra.md.refill;

public final class RefillViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belvatra.md.refill.RefillViewModel";

  @SuppressWarnings("unused")
  static RefillViewModel keepFieldType;
}
