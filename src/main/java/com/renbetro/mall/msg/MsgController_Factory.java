/*
 * Builds a new MsgController on each get call and runs the stored members injector on it, so every
 * instance returned has its injected fields filled in.
 */
package com.renbetro.mall.msg;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MsgController_Factory implements Factory<MsgController> {
  private final MembersInjector<MsgController> membersInjector;

  public MsgController_Factory(MembersInjector<MsgController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MsgController get() {
    // Each call returns a fresh controller; nothing here caches an instance.
    return MembersInjectors.injectMembers(membersInjector, new MsgController());
  }

  public static Factory<MsgController> create(MembersInjector<MsgController> membersInjector) {
    return new MsgController_Factory(membersInjector);
  }
}
