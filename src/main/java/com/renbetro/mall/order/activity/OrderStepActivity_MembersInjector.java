/*
 * Fills OrderStepActivity's orderController from a provider. injectMembers takes a value from the
 * provider on each call and throws NullPointerException for a null instance. create is a static
 * factory with the same effect as the constructor, whose null check is an assert that runs only
 * when assertions are enabled.
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStepActivity_MembersInjector implements MembersInjector<OrderStepActivity> {

    private final Provider<OrderController> orderControllerProvider;

    public OrderStepActivity_MembersInjector(Provider<OrderController> orderControllerProvider) {
        assert orderControllerProvider != null;
        this.orderControllerProvider = orderControllerProvider;
    }

    public static MembersInjector<OrderStepActivity> create(Provider<OrderController> orderControllerProvider) {
        return new OrderStepActivity_MembersInjector(orderControllerProvider);
    }

    @Override
    public void injectMembers(OrderStepActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.orderController = this.orderControllerProvider.get();
    }
}
