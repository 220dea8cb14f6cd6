/*
 * Supplies MainDAO objects to Dagger: get constructs one and passes it through the members
 * injector so its baseDAO field is set before use.
 */
package com.renbetro.mall.main.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainDAO_Factory implements
		Factory<MainDAO> {
  private final MembersInjector<MainDAO> membersInjector;
  
  public MainDAO_Factory(MembersInjector<MainDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  
  @Override
  public MainDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new MainDAO());
  }

  public static Factory<MainDAO> create(MembersInjector<MainDAO> membersInjector) {
    return new MainDAO_Factory(membersInjector);
  }
}
