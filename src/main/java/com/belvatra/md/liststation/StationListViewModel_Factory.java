/*
 * Creates StationListViewModel through its no-argument constructor; the factory holds no state, so
 * create() returns one shared instance kept in InstanceHolder.
 */
package com.belvatra.md.liststation;

import dagger.internal.Factory;

public final class StationListViewModel_Factory implements Factory<StationListViewModel> {
  @Override
  public StationListViewModel get() {
    // Each get() call builds a new view model.
    return newInstance();
  }

  public static StationListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StationListViewModel newInstance() {
    return new StationListViewModel();
  }

  private static final class InstanceHolder {
    static final StationListViewModel_Factory INSTANCE = new StationListViewModel_Factory();
  }
}
