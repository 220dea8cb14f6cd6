/*
 * Sets MyAttentionCarActivity's mineController field from a stored provider; nothing is fetched
 * until injectMembers is called with the activity.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAttentionCarActivity_MembersInjector implements MembersInjector<MyAttentionCarActivity> {
  private final Provider<MineController> mineControllerProvider;

  /**
   * The assert guards against a null provider only when assertions are enabled; otherwise the null
   * surfaces on the first injection.
   */
  public MyAttentionCarActivity_MembersInjector(Provider<MineController> mineControllerProvider) {
    assert mineControllerProvider != null;
    this.mineControllerProvider = mineControllerProvider;
  }

  public static MembersInjector<MyAttentionCarActivity> create(Provider<MineController> mineControllerProvider) {
    return new MyAttentionCarActivity_MembersInjector(mineControllerProvider);
  }

  @Override
  public void injectMembers(MyAttentionCarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mineController = mineControllerProvider.get();
  }
}
