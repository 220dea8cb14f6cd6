/*
 * Sets AccountManagerActivity's loginController from a provider; the activity calls its
 * component's inject(this) at the start of onCreate, before super.onCreate, so the controller is
 * present when showAccounts reads the login state.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
  private final Provider<LoginController> loginControllerProvider;

  public AccountManagerActivity_MembersInjector(Provider<LoginController> loginControllerProvider) {
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<AccountManagerActivity> create(
      Provider<LoginController> loginControllerProvider) {
    return new AccountManagerActivity_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(AccountManagerActivity instance) {
    // A null target fails here with an explicit message, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginController = loginControllerProvider.get();
  }

}
