/*
 * Implements the dependency injector for WebDetailActivity: it holds LoginController and
 * FindController providers and writes their results into the activity's fields. The static create
 * factory builds one, and each constructor argument is checked only by assert. injectMembers
 * rejects a null target with NullPointerException. injectFindController sets just the
 * FindController field from a given provider.
 */
package com.renbetro.mall.app.base;

import com.renbetro.mall.car.FindController;
import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WebDetailActivity_MembersInjector implements MembersInjector<WebDetailActivity> {
  private final Provider<LoginController> loginControllerProvider;
  private final Provider<FindController> findControllerProvider;
  public WebDetailActivity_MembersInjector(Provider<LoginController> loginControllerProvider, Provider<FindController> findControllerProvider) { 
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert findControllerProvider != null;
    this.findControllerProvider = findControllerProvider;
  }

  public static MembersInjector<WebDetailActivity> create(Provider<LoginController> loginControllerProvider, Provider<FindController> findControllerProvider) { 
      return new WebDetailActivity_MembersInjector(loginControllerProvider, findControllerProvider);
  }

  @Override
  public void injectMembers(WebDetailActivity instance) { 
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((TaoqiWebActivity) instance).loginController = loginControllerProvider.get();
    // WebDetailActivity declares its own public loginController, which is a separate field from
    // the one reached through the TaoqiWebActivity cast above. Both are set, and each assignment
    // calls get() separately.
    instance.loginController = loginControllerProvider.get();
    instance.findController = findControllerProvider.get();
  }

  /**
   * Assigns only findController; loginController is left as it is.
   */
  public static void injectFindController(WebDetailActivity instance, Provider<FindController> findControllerProvider) { 
    instance.findController = findControllerProvider.get();
  }
}
