/*
 * Fills ErrorInfoAction's controller from a Provider. create builds the injector, and
 * injectMembers rejects a null target with NullPointerException.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorInfoAction_MembersInjector implements MembersInjector<ErrorInfoAction> {
  private final Provider<ErrorInfoCollectController> controllerProvider;

  public ErrorInfoAction_MembersInjector(Provider<ErrorInfoCollectController> controllerProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ErrorInfoAction> create(Provider<ErrorInfoCollectController> controllerProvider) {  
      return new ErrorInfoAction_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ErrorInfoAction instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each new action gets whatever instance the
    // provider's scope hands out.
    instance.controller = controllerProvider.get();
  }
}
