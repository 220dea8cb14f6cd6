/*
 * Fills ContractActivity's injected fields from three providers kept since construction.
 * injectMembers sets the login controller through TaoqiWebActivity_MembersInjector's helper and
 * also assigns instance.loginController directly from the same provider. It sets the find
 * controller through WebDetailActivity_MembersInjector's helper and assigns orderController
 * directly. Each of these steps asks its provider again. A null instance is rejected with a
 * NullPointerException before any of these steps runs.
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.app.base.TaoqiWebActivity_MembersInjector;
import com.renbetro.mall.app.base.WebDetailActivity_MembersInjector;
import com.renbetro.mall.car.FindController;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractActivity_MembersInjector implements MembersInjector<ContractActivity> {
  private final Provider<LoginController> loginControllerProvider;
  private final Provider<FindController> findControllerProvider;
  private final Provider<OrderController> orderControllerProvider;

  public ContractActivity_MembersInjector(
      Provider<LoginController> loginControllerProvider,
      Provider<FindController> findControllerProvider,
      Provider<OrderController> orderControllerProvider) {
    // The provider checks are asserts, so they take effect only when the JVM enables assertions;
    // otherwise a null provider fails at injection time.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert findControllerProvider != null;
    this.findControllerProvider = findControllerProvider;
    assert orderControllerProvider != null;
    this.orderControllerProvider = orderControllerProvider;
  }

  public static MembersInjector<ContractActivity> create(
      Provider<LoginController> loginControllerProvider,
      Provider<FindController> findControllerProvider,
      Provider<OrderController> orderControllerProvider) {
		return new ContractActivity_MembersInjector(
        loginControllerProvider, findControllerProvider, orderControllerProvider);
  }

  @Override
  public void injectMembers(ContractActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled through the helper methods of the base classes' injectors,
    // which take the provider rather than a value.
    TaoqiWebActivity_MembersInjector.injectLoginController(instance, loginControllerProvider);
    instance.loginController = loginControllerProvider.get();
    WebDetailActivity_MembersInjector.injectFindController(instance, findControllerProvider);
    instance.orderController = orderControllerProvider.get();
  }
}
