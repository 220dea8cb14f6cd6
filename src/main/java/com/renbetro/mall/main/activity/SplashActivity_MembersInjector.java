/*
 * Fills SplashActivity's login and statistics controller fields from Providers. create builds the
 * injector from the two providers. Each injectMembers call then gets one instance from each
 * provider and assigns it, so both fields are set once SplashActivity's inject call returns,
 * before its super.onCreate.
 */
package com.renbetro.mall.main.activity;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.statistics.StatisticsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<LoginController> loginControllerProvider;

  private final Provider<StatisticsController> statisticsControllerProvider;

  public SplashActivity_MembersInjector(
      Provider<LoginController> loginControllerProvider,
      Provider<StatisticsController> statisticsControllerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at get.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert statisticsControllerProvider != null;
    this.statisticsControllerProvider = statisticsControllerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<LoginController> loginControllerProvider,
      Provider<StatisticsController> statisticsControllerProvider) {
    return new SplashActivity_MembersInjector(loginControllerProvider, statisticsControllerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target is rejected at once with a NullPointerException that names the problem.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
    instance.statisticsController = statisticsControllerProvider.get();
  }
}
