/*
 * Sets ConfirmOrderActivity's loginController and then its orderController from two providers kept
 * since construction. Each injectMembers call asks each provider again and writes the
 * package-visible fields directly. A null instance is rejected with a NullPointerException before
 * either provider is used. The null checks on the providers are asserts, so they take effect only
 * when the JVM enables assertions.
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<LoginController> loginControllerProvider;
  private final Provider<OrderController> orderControllerProvider;

  public ConfirmOrderActivity_MembersInjector(
      Provider<LoginController> loginControllerProvider,
      Provider<OrderController> orderControllerProvider) {
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert orderControllerProvider != null;
    this.orderControllerProvider = orderControllerProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(
      Provider<LoginController> loginControllerProvider,
      Provider<OrderController> orderControllerProvider) {
		return new ConfirmOrderActivity_MembersInjector(
        loginControllerProvider, orderControllerProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // loginController is set first, but both fields are in place before injectMembers returns,
    // which is what onCreate relies on.
    instance.loginController = loginControllerProvider.get();
    instance.orderController = orderControllerProvider.get();
  }
}
