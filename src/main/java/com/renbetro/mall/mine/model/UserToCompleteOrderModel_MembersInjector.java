/*
 * Fills the orderManager and accountManager fields of a UserToCompleteOrderModel from two
 * javax.inject providers, as Dagger's MembersInjector contract expects. The providers are fixed at
 * construction, through the constructor or the static create factory, and each injectMembers call
 * pulls one value from each provider.
 */
package com.renbetro.mall.mine.model;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.order.manager.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserToCompleteOrderModel_MembersInjector implements MembersInjector<UserToCompleteOrderModel> {
  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public UserToCompleteOrderModel_MembersInjector(
      Provider<OrderManager> orderManagerProvider, Provider<AccountManager> accountManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later inside injectMembers at get().
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<UserToCompleteOrderModel> create(
      Provider<OrderManager> orderManagerProvider, Provider<AccountManager> accountManagerProvider) {
    return new UserToCompleteOrderModel_MembersInjector(orderManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(UserToCompleteOrderModel instance) {
    // A null target is rejected before either provider is asked for a value, so nothing is fetched
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderManager = orderManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

}
