/*
 * Supplies FillPersonalUrlModel instances: every get() builds a new object with the empty
 * constructor and runs the stored members injector on it, so its account and mine managers are set
 * before it is returned.
 */
package com.renbetro.mall.mine.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FillPersonalUrlModel_Factory implements Factory<FillPersonalUrlModel> {
  private final MembersInjector<FillPersonalUrlModel> membersInjector;

  public FillPersonalUrlModel_Factory(MembersInjector<FillPersonalUrlModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FillPersonalUrlModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FillPersonalUrlModel());
  }

  public static Factory<FillPersonalUrlModel> create(
      MembersInjector<FillPersonalUrlModel> membersInjector) {
    return new FillPersonalUrlModel_Factory(membersInjector);
  }
}
