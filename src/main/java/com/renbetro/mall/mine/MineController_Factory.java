/*
 * Builds MineController instances for the object graph: get() creates one with the no-argument
 * constructor and passes it through the members injector, so its account and mine managers are set
 * before it is returned.
 */
package com.renbetro.mall.mine;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MineController_Factory implements Factory<MineController> {
  private final MembersInjector<MineController> membersInjector;

  public MineController_Factory(MembersInjector<MineController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MineController get() {
    return MembersInjectors.injectMembers(membersInjector, new MineController());
  }

  public static Factory<MineController> create(MembersInjector<MineController> membersInjector) {
    return new MineController_Factory(membersInjector);
  }
}
