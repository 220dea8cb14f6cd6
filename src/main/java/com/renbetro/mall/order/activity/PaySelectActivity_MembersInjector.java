/*
 * Sets the orderController field of a PaySelectActivity from a Provider. The factory method create
 * only wraps the constructor, and each injectMembers call fetches a value with get().
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySelectActivity_MembersInjector implements MembersInjector<PaySelectActivity> {
  private final Provider<OrderController> orderControllerProvider;

  public PaySelectActivity_MembersInjector(Provider<OrderController> orderControllerProvider) {
    // Active only when assertions are enabled. A null provider otherwise stays stored until
    // injectMembers dereferences it.
    assert orderControllerProvider != null;
    this.orderControllerProvider = orderControllerProvider;
  }

  public static MembersInjector<PaySelectActivity> create(Provider<OrderController> orderControllerProvider) {
    return new PaySelectActivity_MembersInjector(orderControllerProvider);
  }

  @Override
  public void injectMembers(PaySelectActivity instance) {
    // A null activity raises NullPointerException with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderController = orderControllerProvider.get();
  }
}
