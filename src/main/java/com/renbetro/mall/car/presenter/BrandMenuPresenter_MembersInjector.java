/*
 * Dagger members injector for BrandMenuPresenter: injectMembers rejects a null instance, then sets
 * its brandModel field from the provider, asking the provider again on every call. The
 * constructor's assert checks the provider only when Java assertions are enabled.
 */
package com.renbetro.mall.car.presenter;

import com.renbetro.mall.car.model.BrandModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandMenuPresenter_MembersInjector implements MembersInjector<BrandMenuPresenter> {
  private final Provider<BrandModel> brandModelProvider;

  public BrandMenuPresenter_MembersInjector(Provider<BrandModel> brandModelProvider) {
    assert brandModelProvider != null;
    this.brandModelProvider = brandModelProvider;
  }

  public static MembersInjector<BrandMenuPresenter> create(Provider<BrandModel> brandModelProvider) {
      return new BrandMenuPresenter_MembersInjector(brandModelProvider);
  }

  @Override
  public void injectMembers(BrandMenuPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.brandModel = brandModelProvider.get();
  }
}
