/*
 * Supplies OrderBarCodeFragment's injected loginController from a Dagger Provider. A new get() is
 * made for each injectMembers call, and a null instance raises NullPointerException instead of
 * being skipped.
 */
package com.renbetro.mall.order.fragment;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBarCodeFragment_MembersInjector
    implements MembersInjector<OrderBarCodeFragment> {
  private final Provider<LoginController> loginControllerProvider;

  /**
   * The assert only runs when assertions are enabled, so a null provider may only fail later, at
   * injection time.
   */
  public OrderBarCodeFragment_MembersInjector(Provider<LoginController> loginControllerProvider) {
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<OrderBarCodeFragment> create(
      Provider<LoginController> loginControllerProvider) {
    return new OrderBarCodeFragment_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(OrderBarCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
  }
}
