/*
 * Supplies the AddCreditCardViewModel class name as the string key for KeyModule's Boolean map
 * entry.
 */
package com.belvatra.md.refill.webView.addInWebView;

public final class AddCreditCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddCreditCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvatra.md.refill.webView.addInWebView.AddCreditCardViewModel";
}
