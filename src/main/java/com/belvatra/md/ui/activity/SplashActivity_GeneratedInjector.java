/*
 * Declares the method a component implements to inject dependencies into a SplashActivity.
 */
package com.belvatra.md.ui.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
