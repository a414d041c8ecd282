/*
 * Lets a Dagger component inject dependencies into a given ChargeFragment.
 */
package com.belvatra.md.ui.fragment.chargeStation;

public interface ChargeFragment_GeneratedInjector {
  void injectChargeFragment(
      com.belvatra.md.ui.fragment.chargeStation.ChargeFragment chargeFragment);
}
