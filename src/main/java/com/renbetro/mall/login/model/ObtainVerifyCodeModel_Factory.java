/*
 * Supplies ObtainVerifyCodeModel instances to Dagger. Each get() call builds a new model with the
 * no-argument constructor and then runs the stored members injector on it, so loginManager is set
 * before the caller receives the object. create() is a static shorthand for the constructor.
 */
package com.renbetro.mall.login.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ObtainVerifyCodeModel_Factory implements Factory<ObtainVerifyCodeModel> {
  private final MembersInjector<ObtainVerifyCodeModel> obtainVerifyCodeModelMembersInjector;

  public ObtainVerifyCodeModel_Factory(
      MembersInjector<ObtainVerifyCodeModel> obtainVerifyCodeModelMembersInjector) {
    assert obtainVerifyCodeModelMembersInjector != null;
    this.obtainVerifyCodeModelMembersInjector = obtainVerifyCodeModelMembersInjector;
  }

  @Override
  public ObtainVerifyCodeModel get() {
    return MembersInjectors.injectMembers(
        obtainVerifyCodeModelMembersInjector, new ObtainVerifyCodeModel());
  }

  public static Factory<ObtainVerifyCodeModel> create(
      MembersInjector<ObtainVerifyCodeModel> obtainVerifyCodeModelMembersInjector) {
    return new ObtainVerifyCodeModel_Factory(obtainVerifyCodeModelMembersInjector);
  }
}
