/*
 * Fills PaymentMenuFragment's mainController from the stored provider on each injectMembers call.
 * create is a static shortcut for the constructor.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.main.MainController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMenuFragment_MembersInjector implements MembersInjector<PaymentMenuFragment> {
  private final Provider<MainController> mainControllerProvider;

  public PaymentMenuFragment_MembersInjector(Provider<MainController> mainControllerProvider) {
    // Checked only when Java assertions are enabled.
    assert mainControllerProvider != null;
    this.mainControllerProvider = mainControllerProvider;
  }

  @Override
  public void injectMembers(PaymentMenuFragment instance) {
    // A null fragment is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainController = mainControllerProvider.get();
  }

  public static MembersInjector<PaymentMenuFragment> create(Provider<MainController> mainControllerProvider) {
    return new PaymentMenuFragment_MembersInjector(mainControllerProvider);
  }
}
