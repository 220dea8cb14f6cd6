/*
 * Supplies VirtualUserModel objects: every get creates a new model and runs the stored members
 * injector so its account and login managers are set before use.
 */
package com.renbetro.mall.main.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VirtualUserModel_Factory implements Factory<VirtualUserModel> {

  private final MembersInjector<VirtualUserModel> membersInjector;

  public VirtualUserModel_Factory(MembersInjector<VirtualUserModel> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VirtualUserModel get() {
    return MembersInjectors.injectMembers(membersInjector, new VirtualUserModel());
  }

  public static Factory<VirtualUserModel> create(
      MembersInjector<VirtualUserModel> membersInjector) {
    return new VirtualUserModel_Factory(membersInjector);
  }
}
