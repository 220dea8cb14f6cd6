/*
 * Dagger members injector for HotSearchFragment. It holds one provider per injected controller,
 * and injectMembers assigns each field from its provider's get(). create is a static factory that
 * builds the injector from the three providers.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.MainController;
import com.renbetro.mall.main.SearchController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotSearchFragment_MembersInjector implements MembersInjector<HotSearchFragment> {
  private final Provider<SearchController> searchControllerProvider;

  private final Provider<MainController> mainControllerProvider;

  private final Provider<LoginController> loginControllerProvider;

  public HotSearchFragment_MembersInjector(
      Provider<SearchController> searchControllerProvider,
      Provider<MainController> mainControllerProvider,
      Provider<LoginController> loginControllerProvider) {
    // These checks run only when Java assertions are enabled.
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;
    assert mainControllerProvider != null;
    this.mainControllerProvider = mainControllerProvider;
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<HotSearchFragment> create(
      Provider<SearchController> searchControllerProvider,
      Provider<MainController> mainControllerProvider,
      Provider<LoginController> loginControllerProvider) {
    return new HotSearchFragment_MembersInjector(
        searchControllerProvider, mainControllerProvider, loginControllerProvider);
  }

  @Override
  public void injectMembers(HotSearchFragment instance) {
    // A null fragment is rejected with an exception before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so injecting the same fragment twice reassigns all
    // three fields.
    instance.searchController = searchControllerProvider.get();
    instance.mainController = mainControllerProvider.get();
    instance.loginController = loginControllerProvider.get();
  }
}
