/*
 * Sets the homeListModel field of a HomePresenter from a provider held since construction, so
 * loadHomeData has its model.
 */
package com.renbetro.mall.main.presenter;

import com.renbetro.mall.main.model.HomeListModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<HomeListModel> homeListModelProvider;

  public HomePresenter_MembersInjector(Provider<HomeListModel> homeListModelProvider) {
    assert homeListModelProvider != null;
    this.homeListModelProvider = homeListModelProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null target fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeListModel = homeListModelProvider.get();
  }

  public static MembersInjector<HomePresenter> create(Provider<HomeListModel> homeListModelProvider) {
    return new HomePresenter_MembersInjector(homeListModelProvider);
  }
}
