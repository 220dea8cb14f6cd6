/*
 * Fills the push and account manager fields of a RegisterPushDeviceModel from two providers held
 * since construction. Unlike the model's field order, the push manager provider comes first in
 * both the constructor and create, so callers must pass arguments in that order.
 */
package com.renbetro.mall.mine.model;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.msg.manager.PushManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPushDeviceModel_MembersInjector
    implements MembersInjector<RegisterPushDeviceModel> {
  private final Provider<PushManager> pushManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;

  public RegisterPushDeviceModel_MembersInjector(
      Provider<PushManager> pushManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(RegisterPushDeviceModel instance) {
    if (instance == null) {
      // A null target throws a NullPointerException before either provider is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again for their values.
    instance.pushManager = pushManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<RegisterPushDeviceModel> create(
      Provider<PushManager> pushManagerProvider, Provider<AccountManager> accountManagerProvider) {
    return new RegisterPushDeviceModel_MembersInjector(pushManagerProvider, accountManagerProvider);
  }
}
