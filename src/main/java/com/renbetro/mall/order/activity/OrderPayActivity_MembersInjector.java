/*
 * Dagger members injector for OrderPayActivity. create wraps the given Provider. Each
 * injectMembers call rejects a null instance, then assigns orderController from the Provider's
 * get.
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayActivity_MembersInjector
    implements MembersInjector<OrderPayActivity> {
  private final Provider<OrderController> orderControllerProvider;

  public OrderPayActivity_MembersInjector(Provider<OrderController> orderControllerProvider) {
    assert orderControllerProvider != null;
    this.orderControllerProvider = orderControllerProvider;
  }

  public static MembersInjector<OrderPayActivity> create(
      Provider<OrderController> orderControllerProvider) {
    return new OrderPayActivity_MembersInjector(orderControllerProvider);
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, so orderController must stay non-private.
    instance.orderController = orderControllerProvider.get();
  }
}
