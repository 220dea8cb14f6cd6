/*
 * Supplies IsUserSellerModel objects: each get() constructs a new model and runs the stored
 * members injector on it, so accountManager and mineManager are set before getSellerStatus is
 * called.
 */
package com.renbetro.mall.mine.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IsUserSellerModel_Factory implements Factory<IsUserSellerModel> {
  private final MembersInjector<IsUserSellerModel> membersInjector;

  public IsUserSellerModel_Factory(MembersInjector<IsUserSellerModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public IsUserSellerModel get() {
    // The injector returns the same instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IsUserSellerModel());
  }

  public static Factory<IsUserSellerModel> create(
      MembersInjector<IsUserSellerModel> membersInjector) {
    return new IsUserSellerModel_Factory(membersInjector);
  }
}
