/*
 * Supplies UserToCompleteOrderModel objects: each get() builds a new model with the empty
 * constructor and runs the stored members injector, so its injected fields are filled before
 * getCompletedOrder is called.
 */
package com.renbetro.mall.mine.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserToCompleteOrderModel_Factory implements Factory<UserToCompleteOrderModel> {
  private final MembersInjector<UserToCompleteOrderModel> membersInjector;

  public UserToCompleteOrderModel_Factory(
      MembersInjector<UserToCompleteOrderModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserToCompleteOrderModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserToCompleteOrderModel());
  }

  public static Factory<UserToCompleteOrderModel> create(
      MembersInjector<UserToCompleteOrderModel> membersInjector) {
    // Static entry that wraps the given members injector in a new factory.
    return new UserToCompleteOrderModel_Factory(membersInjector);
  }
}
