/*
 * Produces UserLoginModel instances for Dagger. Each get() call constructs a new model and runs
 * the stored members injector on it, so both manager fields are set before it is returned.
 * create() wraps the constructor.
 */
package com.renbetro.mall.login.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserLoginModel_Factory implements Factory<UserLoginModel> {
  private final MembersInjector<UserLoginModel> userLoginModelMembersInjector;

  public UserLoginModel_Factory(MembersInjector<UserLoginModel> userLoginModelMembersInjector) {
    assert userLoginModelMembersInjector != null;
    this.userLoginModelMembersInjector = userLoginModelMembersInjector;
  }

  @Override
  public UserLoginModel get() {
    return MembersInjectors.injectMembers(userLoginModelMembersInjector, new UserLoginModel());
  }

  public static Factory<UserLoginModel> create(
      MembersInjector<UserLoginModel> userLoginModelMembersInjector) {
    return new UserLoginModel_Factory(userLoginModelMembersInjector);
  }
}
