/*
 * Declares the method a component implements to inject dependencies into a BaseActivity.
 */
package com.belvatra.md.ui.activity;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
