/*
 * Supplies NewVersionModel objects: each get() creates a new model with the empty constructor,
 * then runs the stored members injector so homeManager is set before getNewVersion is called.
 */
package com.renbetro.mall.mine.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewVersionModel_Factory implements Factory<NewVersionModel> {
  private final MembersInjector<NewVersionModel> membersInjector;

  public NewVersionModel_Factory(MembersInjector<NewVersionModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NewVersionModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewVersionModel());
  }

  public static Factory<NewVersionModel> create(
      MembersInjector<NewVersionModel> membersInjector) {
    return new NewVersionModel_Factory(membersInjector);
  }
}
