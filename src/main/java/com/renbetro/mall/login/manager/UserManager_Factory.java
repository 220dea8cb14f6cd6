/*
 * Dagger factory that constructs a UserManager, then passes it through the given MembersInjector,
 * so its injected fields are set before get returns it.
 */
package com.renbetro.mall.login.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserManager_Factory implements Factory<UserManager> {
  private final MembersInjector<UserManager> membersInjector;

  public UserManager_Factory(MembersInjector<UserManager> membersInjector) {
    // This null check runs only when the VM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserManager get() {
    return MembersInjectors.injectMembers(membersInjector, new UserManager());
  }

  public static Factory<UserManager> create(MembersInjector<UserManager> membersInjector) {
    return new UserManager_Factory(membersInjector);
  }
}
