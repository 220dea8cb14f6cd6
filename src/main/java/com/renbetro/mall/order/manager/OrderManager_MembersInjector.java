/*
 * Fills the injectable fields of an OrderManager from four providers. The account manager and
 * error collector fields are set through the static helpers of MallManager_MembersInjector.
 * Context and orderDAO are assigned directly from their providers' get(). create() is a static
 * shortcut for the constructor and takes the providers in the same order.
 */
package com.renbetro.mall.order.manager;

import android.content.Context;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.order.dao.OrderDAO;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderManager_MembersInjector implements MembersInjector<OrderManager> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<OrderDAO> orderDAOProvider;

  public OrderManager_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<Context> contextProvider,
      Provider<OrderDAO> orderDAOProvider) {
    // These asserts are skipped unless assertions are enabled, in which case a null provider is
    // accepted and fails only when injectMembers calls it.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert orderDAOProvider != null;
    this.orderDAOProvider = orderDAOProvider;
  }

  @Override
  public void injectMembers(OrderManager instance) {
    // A null instance fails at once with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first two fields are set by static helpers that receive the providers themselves rather
    // than values already taken from them.
    MallManager_MembersInjector.injectAccountManager(
        instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(
        instance, errorInfoCollectControllerProvider);
    // get() runs once per injection for each provider, so whether two OrderManager objects share
    // one context or DAO depends on how these providers are scoped.
    instance.context = contextProvider.get();
    instance.orderDAO = orderDAOProvider.get();
  }

  public static MembersInjector<OrderManager> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider,
      Provider<Context> contextProvider,
      Provider<OrderDAO> orderDAOProvider) {
    return new OrderManager_MembersInjector(
        accountManagerProvider, errorInfoCollectControllerProvider, contextProvider, orderDAOProvider);
  }
}
