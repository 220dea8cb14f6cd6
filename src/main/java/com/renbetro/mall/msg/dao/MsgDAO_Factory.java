package com.renbetro.mall.msg.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MsgDAO_Factory implements Factory<MsgDAO> {
  private final MembersInjector<MsgDAO> membersInjector;
  public MsgDAO_Factory(MembersInjector<MsgDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  @Override
  public MsgDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new MsgDAO());
  }
  public static Factory<MsgDAO> create(MembersInjector<MsgDAO> membersInjector) {
    return new MsgDAO_Factory(membersInjector);
  }
}
