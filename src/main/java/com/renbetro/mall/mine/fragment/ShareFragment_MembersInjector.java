/*
 * A Dagger members injector that fills ShareFragment's three @Inject controller fields from their
 * Providers; each injection calls get() once per field, so whether instances are shared depends on
 * how each Provider is scoped.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.ShareController;
import com.renbetro.mall.statistics.StatisticsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFragment_MembersInjector implements MembersInjector<ShareFragment> {
  private final Provider<LoginController> loginControllerProvider;
  private final Provider<ShareController> shareControllerProvider;
  private final Provider<StatisticsController> statisticsControllerProvider;
  /**
   * These asserts only run when JVM assertions are enabled; without them a null Provider is stored
   * and only fails later, at injection.
   */
  public ShareFragment_MembersInjector(Provider<LoginController> loginControllerProvider, Provider<ShareController> shareControllerProvider, Provider<StatisticsController> statisticsControllerProvider) {  
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert shareControllerProvider != null;
    this.shareControllerProvider = shareControllerProvider;
    assert statisticsControllerProvider != null;
    this.statisticsControllerProvider = statisticsControllerProvider;
  }
  public static MembersInjector<ShareFragment> create(Provider<LoginController> loginControllerProvider, Provider<ShareController> shareControllerProvider, Provider<StatisticsController> statisticsControllerProvider) {
      return new ShareFragment_MembersInjector(loginControllerProvider, shareControllerProvider, statisticsControllerProvider);
  }
  @Override
  public void injectMembers(ShareFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
    instance.shareController = shareControllerProvider.get();
    instance.statisticsController = statisticsControllerProvider.get();
  }
}
