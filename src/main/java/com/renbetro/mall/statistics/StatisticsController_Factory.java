package com.renbetro.mall.statistics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StatisticsController_Factory implements Factory<StatisticsController> {
  private final MembersInjector<StatisticsController> membersInjector;

  public StatisticsController_Factory(MembersInjector<StatisticsController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StatisticsController get() {
    return MembersInjectors.injectMembers(membersInjector, new StatisticsController());
  }

  public static Factory<StatisticsController> create(
      MembersInjector<StatisticsController> membersInjector) {
    return new StatisticsController_Factory(membersInjector);
  }
}
