/*
 * Dagger members injector for CarSelectResultPresenter that holds one provider per injected field.
 * injectMembers throws NullPointerException for a null instance, then sets both carListModel and
 * globalConfigModel, asking each provider again on every call. The constructor's asserts check the
 * providers only when Java assertions are enabled, and create is a static shortcut for the
 * constructor.
 */
package com.renbetro.mall.car.presenter;

import com.renbetro.mall.car.model.CarListModel;
import com.renbetro.mall.car.model.GlobalConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSelectResultPresenter_MembersInjector implements MembersInjector<CarSelectResultPresenter> {
  private final Provider<CarListModel> carListModelProvider;
  private final Provider<GlobalConfigModel> globalConfigModelProvider;

  public CarSelectResultPresenter_MembersInjector(
      Provider<CarListModel> carListModelProvider,
      Provider<GlobalConfigModel> globalConfigModelProvider) {
    assert carListModelProvider != null;
    this.carListModelProvider = carListModelProvider;
    assert globalConfigModelProvider != null;
    this.globalConfigModelProvider = globalConfigModelProvider;
  }

  public static MembersInjector<CarSelectResultPresenter> create(
      Provider<CarListModel> carListModelProvider,
      Provider<GlobalConfigModel> globalConfigModelProvider) {
    return new CarSelectResultPresenter_MembersInjector(carListModelProvider, globalConfigModelProvider);
  }

  @Override
  public void injectMembers(CarSelectResultPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.carListModel = carListModelProvider.get();
    instance.globalConfigModel = globalConfigModelProvider.get();
  }
}
