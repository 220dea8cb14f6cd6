/*
 * Gives ConfirmOrderInfoActivity its orderController by asking a Provider on every injectMembers
 * call. The activity needs that call before it uses the controller.
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOrderInfoActivity_MembersInjector implements MembersInjector<ConfirmOrderInfoActivity> {
  private final Provider<OrderController> orderControllerProvider;

  public ConfirmOrderInfoActivity_MembersInjector(Provider<OrderController> orderControllerProvider) {
    // Effective only with assertions enabled. Without them a null provider is stored and fails at
    // the first injection.
    assert orderControllerProvider != null;
    this.orderControllerProvider = orderControllerProvider;
  }

  public static MembersInjector<ConfirmOrderInfoActivity> create(Provider<OrderController> orderControllerProvider) {
    return new ConfirmOrderInfoActivity_MembersInjector(orderControllerProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderInfoActivity instance) {
    // Rejects null so no injection is attempted on a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderController = orderControllerProvider.get();
  }
}
