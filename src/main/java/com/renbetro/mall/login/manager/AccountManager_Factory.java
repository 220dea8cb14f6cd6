/*
 * Dagger factory that builds an AccountManager with its no-arg constructor, then fills its
 * injected fields through the given MembersInjector before returning it.
 */
package com.renbetro.mall.login.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountManager_Factory implements Factory<AccountManager> {
  private final MembersInjector<AccountManager> membersInjector;

  public AccountManager_Factory(MembersInjector<AccountManager> membersInjector) {
    // This null check runs only when the VM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AccountManager get() {
    return MembersInjectors.injectMembers(membersInjector, new AccountManager());
  }

  public static Factory<AccountManager> create(MembersInjector<AccountManager> membersInjector) {
    return new AccountManager_Factory(membersInjector);
  }
}
