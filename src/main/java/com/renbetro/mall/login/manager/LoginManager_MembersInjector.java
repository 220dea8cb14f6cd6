/*
 * Dagger members injector that fills a LoginManager's fields from four providers, following its
 * class chain. First come the two MallManager fields, set through MallManager_MembersInjector's
 * static helpers, then UserManager's loginDAO, then LoginManager's own context. loginDAO and
 * context are package-private, so the direct assignments below work only because this class shares
 * their package.
 */
package com.renbetro.mall.login.manager;

import android.content.Context;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.dao.LoginDAO;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginManager_MembersInjector implements MembersInjector<LoginManager> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<LoginDAO> loginDAOProvider;
  private final Provider<Context> contextProvider;

  public LoginManager_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<LoginDAO> loginDAOProvider,
      Provider<Context> contextProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null
    // provider shows up later, as a NullPointerException during injection.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert loginDAOProvider != null;
    this.loginDAOProvider = loginDAOProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(LoginManager instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set first, then each subclass's fields, and each provider is asked
    // once per injection.
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(
        instance, errorInfoCollectControllerProvider);
    instance.loginDAO = loginDAOProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Forwards the four providers unchanged to the constructor, in the same order.
   */
  public static MembersInjector<LoginManager> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<LoginDAO> loginDAOProvider,
      Provider<Context> contextProvider) {
    return new LoginManager_MembersInjector(
        accountManagerProvider, errorInfoCollectControllerProvider, loginDAOProvider, contextProvider);
  }
}
