/*
 * Supplies CarListModel instances: get makes a new one with the no-argument constructor and runs
 * the stored MembersInjector on it, so searchManager is set before the object is returned.
 */
package com.renbetro.mall.car.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CarListModel_Factory implements Factory<CarListModel> {

  private final MembersInjector<CarListModel> membersInjector;

  public CarListModel_Factory(MembersInjector<CarListModel> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CarListModel get() {
    return MembersInjectors.injectMembers(membersInjector, new CarListModel());
  }

  public static Factory<CarListModel> create(MembersInjector<CarListModel> membersInjector) {
    return new CarListModel_Factory(membersInjector);
  }
}
