/*
 * Provides TrackDAO objects: get creates a new instance on each call and runs the members injector
 * on it, so baseDAO is set before the DAO is returned.
 */
package com.renbetro.mall.statistics.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrackDAO_Factory implements Factory<TrackDAO> {
  private final MembersInjector<TrackDAO> membersInjector;

  public TrackDAO_Factory(MembersInjector<TrackDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<TrackDAO> create(MembersInjector<TrackDAO> membersInjector) {
    return new TrackDAO_Factory(membersInjector);
  }

  @Override public TrackDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new TrackDAO());
  }
}
