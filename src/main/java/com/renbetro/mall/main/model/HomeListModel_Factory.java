/*
 * Supplies HomeListModel objects: each get call builds a new model with the no-argument
 * constructor, then runs the stored members injector so its manager fields are set before the
 * model is returned.
 */
package com.renbetro.mall.main.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeListModel_Factory implements Factory<HomeListModel> {

  private final MembersInjector<HomeListModel> membersInjector;

  public HomeListModel_Factory(MembersInjector<HomeListModel> membersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeListModel get() {
    return MembersInjectors.injectMembers(membersInjector, new HomeListModel());
  }

  public static Factory<HomeListModel> create(MembersInjector<HomeListModel> membersInjector) {
    return new HomeListModel_Factory(membersInjector);
  }
}
