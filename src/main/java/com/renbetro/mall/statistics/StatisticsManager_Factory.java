/*
 * Supplies StatisticsManager objects on demand: get constructs a new one with the no-argument
 * constructor and passes it through the stored members injector, so every injected field is set
 * before the caller sees it.
 */
package com.renbetro.mall.statistics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StatisticsManager_Factory implements Factory<StatisticsManager> {
  private final MembersInjector<StatisticsManager> membersInjector;

  public StatisticsManager_Factory(MembersInjector<StatisticsManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<StatisticsManager> create(
    MembersInjector<StatisticsManager> membersInjector) {
    return new StatisticsManager_Factory(membersInjector);
  }

  @Override public StatisticsManager get() {
    // Each call returns a distinct instance, because nothing here caches the result.
    return MembersInjectors.injectMembers(membersInjector, new StatisticsManager());
  }
}
