/*
 * Supplies BrandModel instances: get makes a new one and passes it through the stored
 * MembersInjector, so its searchManager is set before it is returned.
 */
package com.renbetro.mall.car.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BrandModel_Factory implements Factory<BrandModel> {

  private final MembersInjector<BrandModel> membersInjector;

  public BrandModel_Factory(MembersInjector<BrandModel> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BrandModel get() {
    return MembersInjectors.injectMembers(membersInjector, new BrandModel());
  }

  public static Factory<BrandModel> create(MembersInjector<BrandModel> membersInjector) {
    return new BrandModel_Factory(membersInjector);
  }
}
