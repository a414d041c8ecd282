/*
 * Declares the method a component implements to inject dependencies into a MainActivity.
 */
package com.belvatra.md.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
