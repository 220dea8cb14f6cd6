/*
 * Creates SearchController instances: each get call builds a new controller and passes it through
 * the stored members injector, so searchManager is set before the controller is returned.
 */
package com.renbetro.mall.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchController_Factory implements Factory<SearchController> {
  private final MembersInjector<SearchController> membersInjector;

  public SearchController_Factory(MembersInjector<SearchController> membersInjector) {  
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchController get() {
    return MembersInjectors.injectMembers(membersInjector, new SearchController());
  }

  public static Factory<SearchController> create(MembersInjector<SearchController> membersInjector) {
    return new SearchController_Factory(membersInjector);
  }
}
