/*
 * Writes MyOrderActivity's orderController field from a Provider, taking the value from
 * Provider.get() each time injectMembers runs.
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<OrderController> orderControllerProvider;

  public MyOrderActivity_MembersInjector(Provider<OrderController> orderControllerProvider) {  
    // This check only runs when Java assertions are enabled.
    assert orderControllerProvider != null;
    this.orderControllerProvider = orderControllerProvider;
  }

  public static MembersInjector<MyOrderActivity> create(Provider<OrderController> orderControllerProvider) {  
      return new MyOrderActivity_MembersInjector(orderControllerProvider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible, which is what lets this class assign it directly.
    instance.orderController = orderControllerProvider.get();
  }
}
