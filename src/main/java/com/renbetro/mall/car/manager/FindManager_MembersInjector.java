/*
 * Fills a FindManager from three providers. injectMembers first sets the inherited members through
 * MallManager_MembersInjector's static helpers and then the class's own DAO field. create and the
 * constructor take the same three providers in the same order.
 */
package com.renbetro.mall.car.manager;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.find.dao.CarOperateDAO;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * FindManager receives the account manager and error collector that MallManager declares, and its
 * own carOperateDAO.
 */
public final class FindManager_MembersInjector implements MembersInjector<FindManager> {

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;

  private final Provider<CarOperateDAO> carOperateDAOProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs.
   */
  public FindManager_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<CarOperateDAO> carOperateDAOProvider) {
    // These asserts reject null providers only when assertions are enabled.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert carOperateDAOProvider != null;
    this.carOperateDAOProvider = carOperateDAOProvider;
  }

  @Override
  public void injectMembers(FindManager instance) {
    // A null instance fails at once with a message naming the cause, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The MallManager members are set through its helper methods, with the providers as given.
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(
        instance, errorInfoCollectControllerProvider);
    // The provider is asked again on each injection, so whether two FindManagers share a DAO
    // depends on that provider; the direct write works because the field is package-private and
    // this class is in the same package.
    instance.carOperateDAO = carOperateDAOProvider.get();
  }

  public static MembersInjector<FindManager> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<CarOperateDAO> carOperateDAOProvider) {
    return new FindManager_MembersInjector(
        accountManagerProvider, errorInfoCollectControllerProvider, carOperateDAOProvider);
  }
}
