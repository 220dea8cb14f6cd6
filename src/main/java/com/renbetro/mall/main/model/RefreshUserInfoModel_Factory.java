/*
 * Supplies RefreshUserInfoModel objects: each get builds a new model and runs the stored members
 * injector on it, so both its login and account manager fields are filled before it is returned.
 */
package com.renbetro.mall.main.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RefreshUserInfoModel_Factory implements Factory<RefreshUserInfoModel> {

  private final MembersInjector<RefreshUserInfoModel> membersInjector;

  public RefreshUserInfoModel_Factory(MembersInjector<RefreshUserInfoModel> membersInjector) {
    // The check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RefreshUserInfoModel get() {
    return MembersInjectors.injectMembers(membersInjector, new RefreshUserInfoModel());
  }

  public static Factory<RefreshUserInfoModel> create(
      MembersInjector<RefreshUserInfoModel> membersInjector) {
    return new RefreshUserInfoModel_Factory(membersInjector);
  }
}
