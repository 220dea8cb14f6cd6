/*
 * Dagger member injector that fills the controller fields of MakeMoneyByShareActivity and of its
 * web-activity superclasses from three providers. create and the constructor only store the
 * providers. injectMembers does the work: it runs the superclass injectors first and then assigns
 * this class's own fields.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.app.base.TaoqiWebActivity_MembersInjector;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.base.WebDetailActivity_MembersInjector;
import com.renbetro.mall.car.FindController;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeMoneyByShareActivity_MembersInjector
    implements MembersInjector<MakeMoneyByShareActivity> {
  private final Provider<LoginController> loginProvider;
  private final Provider<FindController> findProvider;
  private final Provider<MineController> mineProvider;

  public MakeMoneyByShareActivity_MembersInjector(
      Provider<LoginController> loginProvider,
      Provider<FindController> findProvider,
      Provider<MineController> mineProvider) {
    // These checks run only when Java assertions are enabled.
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert findProvider != null;
    this.findProvider = findProvider;
    assert mineProvider != null;
    this.mineProvider = mineProvider;
  }

  public static MembersInjector<MakeMoneyByShareActivity> create(
      Provider<LoginController> loginProvider,
      Provider<FindController> findProvider,
      Provider<MineController> mineProvider) {
    return new MakeMoneyByShareActivity_MembersInjector(
        loginProvider, findProvider, mineProvider);
  }

  @Override
  public void injectMembers(MakeMoneyByShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    TaoqiWebActivity_MembersInjector.injectLoginController(instance, loginProvider);
    ((WebDetailActivity) instance).loginController = loginProvider.get();
    WebDetailActivity_MembersInjector.injectFindController(instance, findProvider);
    instance.loginController = loginProvider.get();
    instance.mineController = mineProvider.get();
  }
}
