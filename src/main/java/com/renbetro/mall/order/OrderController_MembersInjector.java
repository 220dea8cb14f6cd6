/*
 * Fills OrderController's two injected fields from providers held since construction. create and
 * the constructor only store the providers. Each injectMembers call asks both providers again,
 * first for OrderManager and then for AccountManager, and writes the fields directly.
 */
package com.renbetro.mall.order;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.order.manager.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderController_MembersInjector implements MembersInjector<OrderController> {
  private final Provider<OrderManager> orderManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;

  public OrderController_MembersInjector(
      Provider<OrderManager> orderManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails at the first injection.
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<OrderController> create(
      Provider<OrderManager> orderManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new OrderController_MembersInjector(orderManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(OrderController instance) {
    // A null instance is rejected before any provider is queried, so no provider work happens for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderManager = orderManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
