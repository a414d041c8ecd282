/*
 * Lets a Dagger component inject dependencies into a given StationFragment.
 */
package com.belvatra.md.ui.fragment.station;

public interface StationFragment_GeneratedInjector {
  void injectStationFragment(
      com.belvatra.md.ui.fragment.station.StationFragment stationFragment);
}
