/*
 * Names StationListViewModel by its fully qualified class name for the lazy key of the KeyModule
 * Boolean map entry.
 */
package com.belvatra.md.liststation;

/**
 * Do not reference directly.
 */
public final class StationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StationListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvatra.md.liststation.StationListViewModel";
}
