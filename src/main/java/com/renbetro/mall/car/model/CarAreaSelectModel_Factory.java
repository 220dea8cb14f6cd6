/*
 * Supplies CarAreaSelectModel instances: get makes a new one with the no-argument constructor and
 * runs the stored MembersInjector on it, so searchManager is set before the object is returned.
 */
package com.renbetro.mall.car.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CarAreaSelectModel_Factory implements Factory<CarAreaSelectModel> {

  private final MembersInjector<CarAreaSelectModel> membersInjector;

  public CarAreaSelectModel_Factory(MembersInjector<CarAreaSelectModel> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CarAreaSelectModel get() {
    return MembersInjectors.injectMembers(membersInjector, new CarAreaSelectModel());
  }

  public static Factory<CarAreaSelectModel> create(
      MembersInjector<CarAreaSelectModel> membersInjector) {
    return new CarAreaSelectModel_Factory(membersInjector);
  }
}
