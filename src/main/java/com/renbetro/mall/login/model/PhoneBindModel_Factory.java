/*
 * Supplies PhoneBindModel instances to Dagger. get() creates a fresh model on each call and passes
 * it through the stored members injector, so loginManager is set before it is returned. create()
 * wraps the constructor.
 */
package com.renbetro.mall.login.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PhoneBindModel_Factory implements Factory<PhoneBindModel> {
  private final MembersInjector<PhoneBindModel> phoneBindModelMembersInjector;

  public PhoneBindModel_Factory(MembersInjector<PhoneBindModel> phoneBindModelMembersInjector) {
    assert phoneBindModelMembersInjector != null;
    this.phoneBindModelMembersInjector = phoneBindModelMembersInjector;
  }

  @Override
  public PhoneBindModel get() {
    return MembersInjectors.injectMembers(phoneBindModelMembersInjector, new PhoneBindModel());
  }

  public static Factory<PhoneBindModel> create(
      MembersInjector<PhoneBindModel> phoneBindModelMembersInjector) {
    return new PhoneBindModel_Factory(phoneBindModelMembersInjector);
  }
}
