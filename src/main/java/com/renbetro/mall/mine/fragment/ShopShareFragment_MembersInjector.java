/*
 * A Dagger members injector that sets ShopShareFragment's controller and statisticsController
 * fields from their Providers, calling get() on each every time a fragment is injected.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.statistics.StatisticsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopShareFragment_MembersInjector implements MembersInjector<ShopShareFragment> {
  private final Provider<MineController> mineControllerProvider;
  private final Provider<StatisticsController> statisticsControllerProvider;
  /**
   * These null checks only fire when JVM assertions are enabled.
   */
  public ShopShareFragment_MembersInjector(Provider<MineController> mineControllerProvider, Provider<StatisticsController> statisticsControllerProvider) {  
    assert mineControllerProvider != null;
    this.mineControllerProvider = mineControllerProvider;
    assert statisticsControllerProvider != null;
    this.statisticsControllerProvider = statisticsControllerProvider;
  }
  public static MembersInjector<ShopShareFragment> create(Provider<MineController> mineControllerProvider, Provider<StatisticsController> statisticsControllerProvider) {
      return new ShopShareFragment_MembersInjector(mineControllerProvider, statisticsControllerProvider);
  }
  @Override
  public void injectMembers(ShopShareFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = mineControllerProvider.get();
    instance.statisticsController = statisticsControllerProvider.get();
  }
}
