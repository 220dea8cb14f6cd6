/*
 * Supplies RegisterPushDeviceModel objects: every get() builds a new model with the empty
 * constructor and runs the stored members injector, so accountManager and pushManager are set
 * before registerPushDevice runs.
 */
package com.renbetro.mall.mine.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterPushDeviceModel_Factory implements Factory<RegisterPushDeviceModel> {
  private final MembersInjector<RegisterPushDeviceModel> membersInjector;

  public RegisterPushDeviceModel_Factory(MembersInjector<RegisterPushDeviceModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RegisterPushDeviceModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegisterPushDeviceModel());
  }

  public static Factory<RegisterPushDeviceModel> create(
      MembersInjector<RegisterPushDeviceModel> membersInjector) {
    return new RegisterPushDeviceModel_Factory(membersInjector);
  }
}
