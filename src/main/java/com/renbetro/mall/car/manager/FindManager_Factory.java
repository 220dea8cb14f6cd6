/*
 * Supplies FindManager instances: get builds a new one with the no-argument constructor and runs
 * the stored MembersInjector on it, so each call returns a separate object with its fields already
 * set.
 */
package com.renbetro.mall.car.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindManager_Factory implements Factory<FindManager> {

  private final MembersInjector<FindManager> membersInjector;

  public FindManager_Factory(MembersInjector<FindManager> membersInjector) {
    // The assert checks for null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FindManager get() {
    return MembersInjectors.injectMembers(membersInjector, new FindManager());
  }

  public static Factory<FindManager> create(
      MembersInjector<FindManager> membersInjector) {
    return new FindManager_Factory(membersInjector);
  }
}
