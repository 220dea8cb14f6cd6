/*
 * Dagger factory for CarOperateDAO: each get() builds a new instance with the no-argument
 * constructor and runs the given members injector on it, so the caller receives an object whose
 * injected fields are already set.
 */
package com.renbetro.mall.find.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CarOperateDAO_Factory implements Factory<CarOperateDAO> {
  private final MembersInjector<CarOperateDAO> membersInjector;

  public CarOperateDAO_Factory(MembersInjector<CarOperateDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CarOperateDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new CarOperateDAO());
  }

  public static Factory<CarOperateDAO> create(MembersInjector<CarOperateDAO> membersInjector) {
    return new CarOperateDAO_Factory(membersInjector);
  }
}
