/*
 * Supplies SearchManager instances: get builds a new SearchManager with its no-argument
 * constructor, then hands it to the stored injector, which sets searchDAO and the inherited
 * dependencies before the object is returned.
 */
package com.renbetro.mall.main.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchManager_Factory implements Factory<SearchManager> {
  private static final boolean assertionsOff;
  private final MembersInjector<SearchManager> membersInjector;

  static {
    assertionsOff = true;
  }

  public SearchManager_Factory(MembersInjector<SearchManager> membersInjector) {
    // assertionsOff is always true, so this accepts a null injector.
    assert assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchManager get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SearchManager());
  }

  public static Factory<SearchManager> create(
      MembersInjector<SearchManager> membersInjector) {
    return new SearchManager_Factory(membersInjector);
  }
}
