/*
 * Fills CarDetailActivity's injected fields, including ones declared in its parent classes, from
 * three providers. injectMembers first hands loginController to the TaoqiWebActivity injector
 * helper and findController to the WebDetailActivity helper. It assigns the WebDetailActivity copy
 * of loginController through a cast, then sets this class's own loginController and
 * statisticsController. Every assignment calls its provider again, so the several loginController
 * fields each hold what their own get() returned.
 */
package com.renbetro.mall.car.activity;

import com.renbetro.mall.app.base.TaoqiWebActivity_MembersInjector;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.base.WebDetailActivity_MembersInjector;
import com.renbetro.mall.car.FindController;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.statistics.StatisticsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDetailActivity_MembersInjector implements MembersInjector<CarDetailActivity> {
  private final Provider<LoginController> loginControllerProvider;
  /**
   * Used only for the parent WebDetailActivity's field.
   */
  private final Provider<FindController> findControllerProvider;
  private final Provider<StatisticsController> statisticsControllerProvider;

  public CarDetailActivity_MembersInjector(
      Provider<LoginController> loginControllerProvider,
      Provider<FindController> findControllerProvider,
      Provider<StatisticsController> statisticsControllerProvider) {
    // Java asserts: checked only when assertions are enabled.
    assert loginControllerProvider != null;
    this.loginControllerProvider = loginControllerProvider;
    assert findControllerProvider != null;
    this.findControllerProvider = findControllerProvider;
    assert statisticsControllerProvider != null;
    this.statisticsControllerProvider = statisticsControllerProvider;
  }

  @Override
  public void injectMembers(CarDetailActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    TaoqiWebActivity_MembersInjector.injectLoginController(instance, loginControllerProvider);
    ((WebDetailActivity) instance).loginController = loginControllerProvider.get();
    WebDetailActivity_MembersInjector.injectFindController(instance, findControllerProvider);
    // This is the field CarDetailActivity itself reads in addCloseButton.
    instance.loginController = loginControllerProvider.get();
    instance.statisticsController = statisticsControllerProvider.get();
  }

  public static MembersInjector<CarDetailActivity> create(
      Provider<LoginController> loginControllerProvider,
      Provider<FindController> findControllerProvider,
      Provider<StatisticsController> statisticsControllerProvider) {
    return new CarDetailActivity_MembersInjector(loginControllerProvider, findControllerProvider, statisticsControllerProvider);
  }
}
