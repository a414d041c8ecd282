/*
 * Holds the class name used as the lazy map key for KeyModule.provide.
 */
package com.belvatra.md.refill;

public final class RefillViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belvatra.md.refill.RefillViewModel";

  @SuppressWarnings("unused")
  static RefillViewModel keepFieldType;
}
