/*
 * Supplies LoginOutModel objects: every get() builds a new model with the empty constructor and
 * runs the stored members injector, so accountManager is set before logOut can use it.
 */
package com.renbetro.mall.mine.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginOutModel_Factory implements Factory<LoginOutModel> {
  private final MembersInjector<LoginOutModel> membersInjector;

  public LoginOutModel_Factory(MembersInjector<LoginOutModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginOutModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginOutModel());
  }

  public static Factory<LoginOutModel> create(
      MembersInjector<LoginOutModel> membersInjector) {
    return new LoginOutModel_Factory(membersInjector);
  }
}
