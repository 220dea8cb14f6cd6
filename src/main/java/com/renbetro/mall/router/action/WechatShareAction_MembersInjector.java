/*
 * A Dagger MembersInjector that fills the two injected fields of WechatShareAction from the
 * providers it is built with. Its constructor asserts that the providers are non-null (checked
 * only when assertions are enabled). injectMembers rejects a null instance with a
 * NullPointerException and then assigns each field.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.statistics.StatisticsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WechatShareAction_MembersInjector
    implements MembersInjector<WechatShareAction> {
  private final Provider<LoginController> loginControllerProvider;

  private final Provider<StatisticsController> statisticsControllerProvider;

  public WechatShareAction_MembersInjector(
      Provider<LoginController> loginControllerProvider,
      Provider<StatisticsController> statisticsControllerProvider) {
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert statisticsControllerProvider != null;
    this.statisticsControllerProvider = statisticsControllerProvider;
  }

  public static MembersInjector<WechatShareAction> create(
      Provider<LoginController> loginControllerProvider,
      Provider<StatisticsController> statisticsControllerProvider) {
    return new WechatShareAction_MembersInjector(loginControllerProvider, statisticsControllerProvider);
  }

  @Override
  public void injectMembers(WechatShareAction instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers, so whether actions share controller instances
    // depends on how those providers are scoped.
    instance.loginController = loginControllerProvider.get();
    instance.statisticsController = statisticsControllerProvider.get();
  }
}
