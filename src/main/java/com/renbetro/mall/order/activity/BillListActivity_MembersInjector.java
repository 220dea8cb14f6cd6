/*
 * Sets BillListActivity's orderController from a Provider. create and the constructor yield the
 * same thing. injectMembers must be called with a non-null activity, and it calls get() once per
 * injection.
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillListActivity_MembersInjector implements MembersInjector<BillListActivity> {
  private final Provider<OrderController> orderControllerProvider;

  public BillListActivity_MembersInjector(Provider<OrderController> orderControllerProvider) {
    // Checked only when assertions are enabled. A null provider otherwise surfaces as a
    // NullPointerException inside injectMembers.
    assert orderControllerProvider != null;
    this.orderControllerProvider = orderControllerProvider;
  }

  public static MembersInjector<BillListActivity> create(Provider<OrderController> orderControllerProvider) {
    return new BillListActivity_MembersInjector(orderControllerProvider);
  }

  @Override
  public void injectMembers(BillListActivity instance) {
    if (instance == null) {
      // Fails fast on a null activity instead of failing inside the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderController = orderControllerProvider.get();
  }
}
