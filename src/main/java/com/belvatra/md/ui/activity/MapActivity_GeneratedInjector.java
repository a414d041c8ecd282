/*
 * Declares the method a component implements to inject dependencies into a MapActivity.
 */
package com.belvatra.md.ui.activity;

public interface MapActivity_GeneratedInjector {
  void injectMapActivity(MapActivity mapActivity);
}
