/*
 * Supplies MsgCategoryModel objects: every get creates a fresh model and runs the stored members
 * injector on it, so its message list manager field is set before the caller sees it.
 */
package com.renbetro.mall.main.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MsgCategoryModel_Factory implements Factory<MsgCategoryModel> {

  private final MembersInjector<MsgCategoryModel> membersInjector;

  public MsgCategoryModel_Factory(MembersInjector<MsgCategoryModel> membersInjector) {
    // The null check runs only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MsgCategoryModel get() {
    return MembersInjectors.injectMembers(membersInjector, new MsgCategoryModel());
  }

  public static Factory<MsgCategoryModel> create(MembersInjector<MsgCategoryModel> membersInjector) {
    return new MsgCategoryModel_Factory(membersInjector);
  }
}
