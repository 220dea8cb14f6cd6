package com.renbetro.mall.service.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PluginDAO_Factory implements Factory<PluginDAO> {
  private final MembersInjector<PluginDAO> membersInjector;

  public PluginDAO_Factory(MembersInjector<PluginDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PluginDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new PluginDAO());
  }

  public static Factory<PluginDAO> create(MembersInjector<PluginDAO> membersInjector) {
    return new PluginDAO_Factory(membersInjector);
  }
}
