/*
 * Declares the method a component implements to inject dependencies into a LanguageActivity.
 */
package com.belvatra.md.ui.activity;

public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
