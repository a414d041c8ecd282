/*
 * Declares the method that performs member injection into a StationListFragment.
 */
package com.belvatra.md.liststation;

public interface StationListFragment_GeneratedInjector {
  void injectStationListFragment(StationListFragment stationListFragment);
}
