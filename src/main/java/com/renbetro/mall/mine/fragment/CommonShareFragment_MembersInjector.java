/*
 * Sets CommonShareFragment's statisticsController from a Provider. create and the constructor take
 * the provider, and injectMembers delegates to injectFragment, which calls provider.get() each
 * time it runs.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.statistics.StatisticsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonShareFragment_MembersInjector implements MembersInjector<CommonShareFragment> {
  private final Provider<StatisticsController> statisticsProvider;

  public CommonShareFragment_MembersInjector(Provider<StatisticsController> statisticsProvider) {
    // The assert only fires when assertions are enabled; otherwise a null provider shows up later,
    // when get is called.
    assert statisticsProvider != null;
    this.statisticsProvider = statisticsProvider;
  }

  public static MembersInjector<CommonShareFragment> create(Provider<StatisticsController> statisticsProvider) {
    return new CommonShareFragment_MembersInjector(statisticsProvider);
  }

  @Override
  public void injectMembers(CommonShareFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CommonShareFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statisticsController = statisticsProvider.get();
  }
}
