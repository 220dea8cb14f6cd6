/*
 * Supplies RegisterRedPacketModel objects: each get() makes a new model with the empty constructor
 * and runs the stored members injector, so homeManager is set before getRedPacket is called.
 */
package com.renbetro.mall.mine.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterRedPacketModel_Factory implements Factory<RegisterRedPacketModel> {
  private final MembersInjector<RegisterRedPacketModel> membersInjector;

  public RegisterRedPacketModel_Factory(MembersInjector<RegisterRedPacketModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RegisterRedPacketModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegisterRedPacketModel());
  }

  public static Factory<RegisterRedPacketModel> create(
      MembersInjector<RegisterRedPacketModel> membersInjector) {
    return new RegisterRedPacketModel_Factory(membersInjector);
  }
}
