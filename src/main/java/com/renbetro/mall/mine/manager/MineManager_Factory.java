/*
 * Builds MineManager objects: each get() call creates a fresh instance with the no-argument
 * constructor, then hands it to the stored members injector, so its fields are filled before the
 * caller receives it.
 */
package com.renbetro.mall.mine.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MineManager_Factory implements Factory<MineManager> {
  private final MembersInjector<MineManager> membersInjector;

  public MineManager_Factory(MembersInjector<MineManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MineManager get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MineManager());
  }

  public static Factory<MineManager> create(MembersInjector<MineManager> membersInjector) {
    return new MineManager_Factory(membersInjector);
  }
}
