package com.renbetro.mall.service.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PluginsManager_Factory implements Factory<PluginsManager> {
  private final MembersInjector<PluginsManager> membersInjector;

  public PluginsManager_Factory(MembersInjector<PluginsManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PluginsManager get() {
    return MembersInjectors.injectMembers(membersInjector, new PluginsManager());
  }

  public static Factory<PluginsManager> create(MembersInjector<PluginsManager> membersInjector) {
    return new PluginsManager_Factory(membersInjector);
  }
}
