/*
 * Supplies GlobalConfigModel instances: get makes a new one with the no-argument constructor and
 * runs the stored MembersInjector on it, so homeManager is set before getGlobalConfig can be used.
 */
package com.renbetro.mall.car.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GlobalConfigModel_Factory implements Factory<GlobalConfigModel> {

  private final MembersInjector<GlobalConfigModel> membersInjector;

  public GlobalConfigModel_Factory(MembersInjector<GlobalConfigModel> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GlobalConfigModel get() {
    return MembersInjectors.injectMembers(membersInjector, new GlobalConfigModel());
  }

  public static Factory<GlobalConfigModel> create(
      MembersInjector<GlobalConfigModel> membersInjector) {
    return new GlobalConfigModel_Factory(membersInjector);
  }
}
