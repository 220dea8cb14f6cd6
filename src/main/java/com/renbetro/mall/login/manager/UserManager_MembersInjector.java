/*
 * Dagger members injector that fills a UserManager's fields from three providers. The two
 * MallManager fields are set through MallManager_MembersInjector's static helpers, and then the
 * package-private loginDAO is assigned directly, which works because this class shares that
 * package.
 */
package com.renbetro.mall.login.manager;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.dao.LoginDAO;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserManager_MembersInjector implements MembersInjector<UserManager> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<LoginDAO> loginDAOProvider;

  public UserManager_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<LoginDAO> loginDAOProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null
    // provider fails later, during injection.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert loginDAOProvider != null;
    this.loginDAOProvider = loginDAOProvider;
  }

  @Override
  public void injectMembers(UserManager instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before UserManager's own, and each provider is asked once per
    // injection.
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(
        instance, errorInfoCollectControllerProvider);
    instance.loginDAO = loginDAOProvider.get();
  }

  /**
   * Forwards the three providers unchanged, in order, to the constructor.
   */
  public static MembersInjector<UserManager> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<LoginDAO> loginDAOProvider) {
    return new UserManager_MembersInjector(
        accountManagerProvider, errorInfoCollectControllerProvider, loginDAOProvider);
  }
}
