/*
 * Sets MyOrderItemFragment's two injected controller fields from the providers given to create.
 * injectMembers passes to injectFragment, which throws for a null fragment and asks each provider
 * once per call.
 */
package com.renbetro.mall.order.fragment;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderItemFragment_MembersInjector implements MembersInjector<MyOrderItemFragment> {
	private final Provider<OrderController> orderControllerProvider;
	private final Provider<LoginController> loginControllerProvider;

	public MyOrderItemFragment_MembersInjector(Provider<OrderController> orderControllerProvider, Provider<LoginController> loginControllerProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null provider
		// fails later in injectFragment.
		assert orderControllerProvider != null;
		this.orderControllerProvider = orderControllerProvider;
		assert loginControllerProvider != null;
		this.loginControllerProvider = loginControllerProvider;
	}

	public static MembersInjector<MyOrderItemFragment> create(Provider<OrderController> orderControllerProvider, Provider<LoginController> loginControllerProvider) {
		return new MyOrderItemFragment_MembersInjector(orderControllerProvider, loginControllerProvider);
	}

	@Override
	public void injectMembers(MyOrderItemFragment instance) {
		injectFragment(instance);
	}

	public void injectFragment(MyOrderItemFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		// Both fields are package-private on the fragment, which is what lets this class in the
		// same package assign them.
		instance.orderController = orderControllerProvider.get();
		instance.loginController = loginControllerProvider.get();

	}
}
