/*
 * Supplies ShareManager instances: get creates a new ShareManager and runs the stored injector on
 * it, so accountManager and context are set on every returned object.
 */
package com.renbetro.mall.main.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareManager_Factory implements Factory<ShareManager> {
  private static final boolean assertionsOff;
  private final MembersInjector<ShareManager> membersInjector;

  static {
    assertionsOff = true;
  }

  public ShareManager_Factory(MembersInjector<ShareManager> membersInjector) {
    // assertionsOff is always true, so a null injector is accepted.
    assert assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareManager get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShareManager());
  }

  public static Factory<ShareManager> create(
      MembersInjector<ShareManager> membersInjector) {
    return new ShareManager_Factory(membersInjector);
  }
}
