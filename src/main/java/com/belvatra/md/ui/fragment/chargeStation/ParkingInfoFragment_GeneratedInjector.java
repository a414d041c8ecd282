/*
 * Lets a Dagger component inject dependencies into a supplied ParkingInfoFragment instance.
 */
package com.belvatra.md.ui.fragment.chargeStation;

public interface ParkingInfoFragment_GeneratedInjector {
  void injectParkingInfoFragment(
      com.belvatra.md.ui.fragment.chargeStation.ParkingInfoFragment parkingInfoFragment);
}
