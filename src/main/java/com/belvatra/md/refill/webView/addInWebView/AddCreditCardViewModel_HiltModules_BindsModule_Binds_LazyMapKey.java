/*
 * Supplies the AddCreditCardViewModel class name as the string key for BindsModule's map entry.
 */
package com.belvatra.md.refill.webView.addInWebView;

public final class AddCreditCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddCreditCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvatra.md.refill.webView.addInWebView.AddCreditCardViewModel";
}
