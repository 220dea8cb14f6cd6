package com.renbetro.mall.msg.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushManager_Factory implements Factory<PushManager> {
  private final MembersInjector<PushManager> membersInjector;
  public PushManager_Factory(MembersInjector<PushManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  @Override
  public PushManager get() {
    return MembersInjectors.injectMembers(membersInjector, new PushManager());
  }
  public static Factory<PushManager> create(MembersInjector<PushManager> membersInjector) {
    return new PushManager_Factory(membersInjector);
  }
}
