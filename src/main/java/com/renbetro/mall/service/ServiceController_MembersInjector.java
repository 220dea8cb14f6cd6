package com.renbetro.mall.service;

import com.renbetro.mall.service.manager.PluginsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceController_MembersInjector implements MembersInjector<ServiceController> {
  private final Provider<PluginsManager> pluginsManagerProvider;

  public ServiceController_MembersInjector(Provider<PluginsManager> pluginsManagerProvider) {
    assert pluginsManagerProvider != null;
    this.pluginsManagerProvider = pluginsManagerProvider;
  }

  @Override
  public void injectMembers(ServiceController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pluginsManager = pluginsManagerProvider.get();
  }

  public static MembersInjector<ServiceController> create(Provider<PluginsManager> pluginsManagerProvider) {
    return new ServiceController_MembersInjector(pluginsManagerProvider);
  }
}
