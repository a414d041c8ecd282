/*
 * Declares the method a component implements to inject dependencies into a ChargingActivity.
 */
package com.belvatra.md.ui.activity;

public interface ChargingActivity_GeneratedInjector {
  void injectChargingActivity(ChargingActivity chargingActivity);
}
