package com.renbetro.mall.msg.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IMManager_Factory implements Factory<IMManager> {
  private final MembersInjector<IMManager> membersInjector;
  public IMManager_Factory(MembersInjector<IMManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  @Override
  public IMManager get() {
    return MembersInjectors.injectMembers(membersInjector, new IMManager());
  }
  public static Factory<IMManager> create(MembersInjector<IMManager> membersInjector) {
    return new IMManager_Factory(membersInjector);
  }
}
