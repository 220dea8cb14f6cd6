/*
 * Creates SearchDAO objects for Dagger, running the members injector on each new instance so
 * baseDAO is set before insert, findTop or clear are called.
 */
package com.renbetro.mall.main.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchDAO_Factory implements
		Factory<SearchDAO> {
  private final MembersInjector<SearchDAO> membersInjector;
  
  public SearchDAO_Factory(MembersInjector<SearchDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  
  @Override
  public SearchDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new SearchDAO());
  }

  public static Factory<SearchDAO> create(MembersInjector<SearchDAO> membersInjector) {
    return new SearchDAO_Factory(membersInjector);
  }
}
