/*
 * Gives OrderListFragment its orderController from a Provider. The fragment must be passed to
 * injectMembers before it uses the controller. A new get() happens on each call.
 */
package com.renbetro.mall.order.fragment;

import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderController> orderControllerProvider;

  public OrderListFragment_MembersInjector(Provider<OrderController> orderControllerProvider) {
    // Enforced only when assertions are enabled at run time.
    assert orderControllerProvider != null;
    this.orderControllerProvider = orderControllerProvider;
  }

  public static MembersInjector<OrderListFragment> create(Provider<OrderController> orderControllerProvider) {
    return new OrderListFragment_MembersInjector(orderControllerProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // Null is rejected explicitly so the failure names the cause instead of surfacing at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderController = orderControllerProvider.get();
  }
}
