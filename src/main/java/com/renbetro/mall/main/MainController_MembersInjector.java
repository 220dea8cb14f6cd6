/*
 * Sets a MainController's homeManager and accountManager from two providers captured at
 * construction, taking one value from each on every injectMembers call. The factory relies on it
 * to complete each new controller.
 */
package com.renbetro.mall.main;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.manager.HomeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainController_MembersInjector implements MembersInjector<MainController> {
  private final Provider<HomeManager> homeManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;

  public MainController_MembersInjector(Provider<HomeManager> homeManagerProvider, Provider<AccountManager> accountManagerProvider) {  
    // These asserts reject null providers only when JVM assertions are enabled.
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(MainController instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeManager = homeManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<MainController> create(Provider<HomeManager> homeManagerProvider, Provider<AccountManager> accountManagerProvider) {
    return new MainController_MembersInjector(homeManagerProvider, accountManagerProvider);
  }
}
