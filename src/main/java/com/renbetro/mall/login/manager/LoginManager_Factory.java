/*
 * Dagger factory that constructs a LoginManager, then passes it through the given MembersInjector,
 * so the injected fields, inherited ones included, are set before get returns it.
 */
package com.renbetro.mall.login.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginManager_Factory implements Factory<LoginManager> {
  private final MembersInjector<LoginManager> membersInjector;

  public LoginManager_Factory(MembersInjector<LoginManager> membersInjector) {
    // This null check runs only when the VM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginManager get() {
    return MembersInjectors.injectMembers(membersInjector, new LoginManager());
  }

  public static Factory<LoginManager> create(MembersInjector<LoginManager> membersInjector) {
    return new LoginManager_Factory(membersInjector);
  }
}
