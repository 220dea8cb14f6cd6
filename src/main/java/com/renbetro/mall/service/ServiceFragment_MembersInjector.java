package com.renbetro.mall.service;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFragment_MembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<ServiceController> serviceControllerProvider;

  private final Provider<LoginController> loginControllerProvider;

  public ServiceFragment_MembersInjector(Provider<ServiceController> serviceControllerProvider, Provider<LoginController> loginControllerProvider) {
    assert serviceControllerProvider != null;
    this.serviceControllerProvider = serviceControllerProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceController = serviceControllerProvider.get();
    instance.loginController = loginControllerProvider.get();
  }

  public static MembersInjector<ServiceFragment> create(Provider<ServiceController> serviceControllerProvider, Provider<LoginController> loginControllerProvider) {
    return new ServiceFragment_MembersInjector(serviceControllerProvider, loginControllerProvider);
  }
}
