/*
 * Supplies InitGlobalConfigModel objects: each get() makes a new one with the empty constructor,
 * then runs the stored members injector so its HomeManager field is set before initGlobalConfig
 * can be called on it.
 */
package com.renbetro.mall.mine.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InitGlobalConfigModel_Factory implements Factory<InitGlobalConfigModel> {
  private final MembersInjector<InitGlobalConfigModel> membersInjector;

  public InitGlobalConfigModel_Factory(MembersInjector<InitGlobalConfigModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public InitGlobalConfigModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new InitGlobalConfigModel());
  }

  public static Factory<InitGlobalConfigModel> create(
      MembersInjector<InitGlobalConfigModel> membersInjector) {
    return new InitGlobalConfigModel_Factory(membersInjector);
  }
}
