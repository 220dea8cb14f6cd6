/*
 * Sets RedPacketActivity's mineController from a provider on each injectMembers call; create is a
 * static shortcut for the constructor and fetches nothing.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketActivity_MembersInjector implements MembersInjector<RedPacketActivity> {
  private final Provider<MineController> mineControllerProvider;

  public RedPacketActivity_MembersInjector(Provider<MineController> mineControllerProvider) {
    assert mineControllerProvider != null;
    this.mineControllerProvider = mineControllerProvider;
  }

  public static MembersInjector<RedPacketActivity> create(Provider<MineController> mineControllerProvider) {
    return new RedPacketActivity_MembersInjector(mineControllerProvider);
  }

  @Override
  public void injectMembers(RedPacketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites whatever mineController held, so a second injection replaces it with the
    // provider's current value.
    instance.mineController = mineControllerProvider.get();
  }
}
