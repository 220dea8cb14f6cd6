/*
 * Provides CarAttentionDAO objects: get builds a new one with the empty @Inject constructor, then
 * runs the members injector so baseDAO is set before the object is returned. Construction and
 * field injection are separate steps.
 */
package com.renbetro.mall.statistics.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CarAttentionDAO_Factory implements Factory<CarAttentionDAO> {
  private final MembersInjector<CarAttentionDAO> membersInjector;

  public CarAttentionDAO_Factory(MembersInjector<CarAttentionDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<CarAttentionDAO> create(MembersInjector<CarAttentionDAO> membersInjector) {
    return new CarAttentionDAO_Factory(membersInjector);
  }

  @Override public CarAttentionDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new CarAttentionDAO());
  }
}
