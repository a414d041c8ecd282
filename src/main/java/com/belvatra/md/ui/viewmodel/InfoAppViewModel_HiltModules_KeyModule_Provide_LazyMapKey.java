/*
 * Holds InfoAppViewModel's fully qualified class name as the string key for KeyModule's lazy map
 * entry.
 */
package com.belvatra.md.ui.viewmodel;

public final class InfoAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belvatra.md.ui.viewmodel.InfoAppViewModel";

  @SuppressWarnings("unused")
  static InfoAppViewModel keepFieldType;
}
