/*
 * Sets the globalConfigModel field of a DefaultSearchKeyPresenter from a provider held since
 * construction, so the presenter has its model before loadHotSearchKey reads the config.
 */
package com.renbetro.mall.main.presenter;

import com.renbetro.mall.car.model.GlobalConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultSearchKeyPresenter_MembersInjector implements MembersInjector<DefaultSearchKeyPresenter> {
  private final Provider<GlobalConfigModel> globalConfigModelProvider;

  public DefaultSearchKeyPresenter_MembersInjector(
      Provider<GlobalConfigModel> globalConfigModelProvider) {
    assert globalConfigModelProvider != null;
    this.globalConfigModelProvider = globalConfigModelProvider;
  }

  @Override
  public void injectMembers(DefaultSearchKeyPresenter instance) {
    // A null target fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call; sharing of the model depends on its scope.
    instance.globalConfigModel = globalConfigModelProvider.get();
  }

  public static MembersInjector<DefaultSearchKeyPresenter> create(
      Provider<GlobalConfigModel> globalConfigModelProvider) {
    return new DefaultSearchKeyPresenter_MembersInjector(globalConfigModelProvider);
  }
}
