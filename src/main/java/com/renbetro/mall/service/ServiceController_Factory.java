package com.renbetro.mall.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceController_Factory implements Factory<ServiceController> {
  private final MembersInjector<ServiceController> membersInjector;

  public ServiceController_Factory(MembersInjector<ServiceController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ServiceController get() {
    return MembersInjectors.injectMembers(membersInjector, new ServiceController());
  }

  public static Factory<ServiceController> create(MembersInjector<ServiceController> membersInjector) {
    return new ServiceController_Factory(membersInjector);
  }
}
