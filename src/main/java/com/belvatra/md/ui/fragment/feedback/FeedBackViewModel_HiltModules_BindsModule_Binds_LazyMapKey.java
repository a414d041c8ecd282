/*
 * Holds FeedBackViewModel's fully qualified class name as the string key for BindsModule's lazy
 * class-keyed map entry.
 */
package com.belvatra.md.ui.fragment.feedback;

public final class FeedBackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belvatra.md.ui.fragment.feedback.FeedBackViewModel";

  @SuppressWarnings("unused")
  static FeedBackViewModel keepFieldType;
}
