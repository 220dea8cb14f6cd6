package com.renbetro.mall.msg.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MsgListManager_Factory implements Factory<MsgListManager> {
  private final MembersInjector<MsgListManager> membersInjector;
  public MsgListManager_Factory(MembersInjector<MsgListManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  @Override
  public MsgListManager get() {
    return MembersInjectors.injectMembers(membersInjector, new MsgListManager());
  }
  public static Factory<MsgListManager> create(MembersInjector<MsgListManager> membersInjector) {
    return new MsgListManager_Factory(membersInjector);
  }
}
