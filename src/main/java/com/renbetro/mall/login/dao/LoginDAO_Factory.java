/*
 * Builds a fresh LoginDAO on each get() and has the members injector fill its injected fields
 * before returning it.
 */
package com.renbetro.mall.login.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginDAO_Factory implements Factory<LoginDAO> {
  private final MembersInjector<LoginDAO> membersInjector;

  public LoginDAO_Factory(MembersInjector<LoginDAO> membersInjector) {
    // This null check runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new LoginDAO());
  }

  public static Factory<LoginDAO> create(MembersInjector<LoginDAO> membersInjector) {
    return new LoginDAO_Factory(membersInjector);
  }
}
