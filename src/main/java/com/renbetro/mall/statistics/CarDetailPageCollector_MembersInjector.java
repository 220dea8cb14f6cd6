/*
 * A Dagger MembersInjector that assigns CarDetailPageCollector's StatisticsController field from
 * its provider. It rejects a null instance with a NullPointerException and asserts that the
 * provider is non-null at construction.
 */
package com.renbetro.mall.statistics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDetailPageCollector_MembersInjector
    implements MembersInjector<CarDetailPageCollector> {
  private final Provider<StatisticsController> statisticsControllerProvider;

  public CarDetailPageCollector_MembersInjector(
      Provider<StatisticsController> statisticsControllerProvider) {
    assert statisticsControllerProvider != null;
    this.statisticsControllerProvider = statisticsControllerProvider;
  }

  public static MembersInjector<CarDetailPageCollector> create(
      Provider<StatisticsController> statisticsControllerProvider) {
    return new CarDetailPageCollector_MembersInjector(statisticsControllerProvider);
  }

  @Override
  public void injectMembers(CarDetailPageCollector instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so which controller instance is shared depends on
    // the provider's scope.
    instance.statisticsController = statisticsControllerProvider.get();
  }
}
