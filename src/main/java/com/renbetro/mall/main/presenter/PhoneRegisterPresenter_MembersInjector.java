/*
 * Assigns PhoneRegisterPresenter's mineManager field from the Provider passed to the constructor
 * or to create; every injectMembers call uses a new get() result.
 */
package com.renbetro.mall.main.presenter;

import com.renbetro.mall.mine.manager.MineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneRegisterPresenter_MembersInjector
    implements MembersInjector<PhoneRegisterPresenter> {
  private final Provider<MineManager> mineManagerProvider;

  public PhoneRegisterPresenter_MembersInjector(Provider<MineManager> mineManagerProvider) {
    // Without -ea this assert is skipped, so a null provider only fails at get().
    assert mineManagerProvider != null;
    this.mineManagerProvider = mineManagerProvider;
  }

  @Override
  public void injectMembers(PhoneRegisterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mineManager = mineManagerProvider.get();
  }

  public static MembersInjector<PhoneRegisterPresenter> create(
      Provider<MineManager> mineManagerProvider) {
    return new PhoneRegisterPresenter_MembersInjector(mineManagerProvider);
  }
}
