/*
 * Supplies a SplashPresenter with its GlobalConfigModel field: create wraps a Provider in an
 * injector, and each injectMembers or injectPresenter call asks that Provider for a value and
 * writes it into the presenter's field.
 */
package com.renbetro.mall.main.presenter;

import com.renbetro.mall.car.model.GlobalConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector
    implements MembersInjector {

  private static final boolean assertionsOff;
  private final Provider<GlobalConfigModel> globalConfigModelProvider;

  static {
    assertionsOff = true;
  }

  public SplashPresenter_MembersInjector(
      Provider<GlobalConfigModel> globalConfigModelProvider) {
    // The static block sets assertionsOff to true, so this check is skipped and the provider is
    // stored as given.
    if (!assertionsOff && globalConfigModelProvider == null) {
      throw new AssertionError();
    }
    this.globalConfigModelProvider = globalConfigModelProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<GlobalConfigModel> globalConfigModelProvider) {
    return new SplashPresenter_MembersInjector(globalConfigModelProvider);
  }

  public void injectPresenter(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
    instance.globalConfigModel = globalConfigModelProvider.get();
  }
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast means any object other than a SplashPresenter fails with a ClassCastException
    // before anything is injected.
    injectPresenter((SplashPresenter) instance);
  }

}
