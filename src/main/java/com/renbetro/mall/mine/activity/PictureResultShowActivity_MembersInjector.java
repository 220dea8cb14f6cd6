/*
 * Dagger member injector for PictureResultShowActivity. It stores one MineController provider, and
 * injectMembers assigns a get() result to the mineController field. It throws NullPointerException
 * for a null activity.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureResultShowActivity_MembersInjector
    implements MembersInjector<PictureResultShowActivity> {
  private final Provider<MineController> mineProvider;

  public PictureResultShowActivity_MembersInjector(Provider<MineController> mineProvider) {
    // Checked only when assertions are enabled.
    assert mineProvider != null;
    this.mineProvider = mineProvider;
  }

  public static MembersInjector<PictureResultShowActivity> create(
      Provider<MineController> mineProvider) {
    return new PictureResultShowActivity_MembersInjector(mineProvider);
  }

  @Override
  public void injectMembers(PictureResultShowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mineController = mineProvider.get();
  }
}
