/*
 * Dagger members injector that sets HomeFragment's mainController from a provider. Every
 * injectMembers call invokes get(), and an assertion checks for a null provider only when
 * assertions are enabled.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.main.MainController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<MainController> mainControllerProvider;
  public HomeFragment_MembersInjector(Provider<MainController> mainControllerProvider) {  
    assert mainControllerProvider != null;
    this.mainControllerProvider = mainControllerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<MainController> mainControllerProvider) {
    return new HomeFragment_MembersInjector(mainControllerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {  
    // A null instance is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.mainController = mainControllerProvider.get();
  }
}
