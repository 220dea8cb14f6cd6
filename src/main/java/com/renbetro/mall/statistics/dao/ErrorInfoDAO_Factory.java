/*
 * Provides ErrorInfoDAO objects: get constructs a fresh instance and passes it through the members
 * injector, so baseDAO is filled before the DAO reaches any caller.
 */
package com.renbetro.mall.statistics.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ErrorInfoDAO_Factory implements Factory<ErrorInfoDAO> {
  private final MembersInjector<ErrorInfoDAO> membersInjector;

  public ErrorInfoDAO_Factory(MembersInjector<ErrorInfoDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<ErrorInfoDAO> create(MembersInjector<ErrorInfoDAO> membersInjector) {
    return new ErrorInfoDAO_Factory(membersInjector);
  }

  @Override public ErrorInfoDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new ErrorInfoDAO());
  }
}
