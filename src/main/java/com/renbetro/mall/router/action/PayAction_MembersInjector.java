/*
 * Fills the orderController field of a PayAction from a stored Provider; create wraps the provider
 * in a new injector, and injectMembers assigns provider.get() to the field on each call.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayAction_MembersInjector implements MembersInjector<PayAction> {
    private final Provider<OrderController> orderControllerProvider;

    public PayAction_MembersInjector(Provider<OrderController> orderControllerProvider) {  
    // This is enforced only when assertions are enabled; otherwise a null provider is stored and
    // injectMembers throws on get.
    assert orderControllerProvider != null;
    this.orderControllerProvider = orderControllerProvider;
  }

    public static MembersInjector<PayAction> create(Provider<OrderController> orderControllerProvider) {  
    return new PayAction_MembersInjector(orderControllerProvider);
  }

    @Override
    public void injectMembers(PayAction instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderController = orderControllerProvider.get();
  }
}
