/*
 * Supplies the MiaViewModel class name as the string key for BindsModule's map entry.
 */
package com.belvatra.md.refill.mia.viewmodel;

public final class MiaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MiaViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvatra.md.refill.mia.viewmodel.MiaViewModel";
}
