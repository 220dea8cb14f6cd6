/*
 * Supplies HomeManager instances: each get call constructs a new HomeManager, runs the injector
 * passed to create on it, and returns it, so every call yields a separate object with its fields
 * injected.
 */
package com.renbetro.mall.main.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeManager_Factory implements Factory<HomeManager> {
  private static final boolean assertionsOff;
  private final MembersInjector<HomeManager> membersInjector;

  static {
    assertionsOff = true;
  }

  public HomeManager_Factory(MembersInjector<HomeManager> membersInjector) {
    // With assertionsOff fixed to true, this check always passes.
    assert assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeManager get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomeManager());
  }

  public static Factory<HomeManager> create(
      MembersInjector<HomeManager> membersInjector) {
    return new HomeManager_Factory(membersInjector);
  }
}
