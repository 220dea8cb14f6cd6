/*
 * Dagger members injector for CarAreaSelectPresenter: each injectMembers call rejects a null
 * instance with NullPointerException, then assigns a model obtained from the provider to the
 * carAreaSelectModel field. The create factory and the constructor build the same injector, and
 * the constructor's assert runs only with Java assertions enabled.
 */
package com.renbetro.mall.car.presenter;

import com.renbetro.mall.car.model.CarAreaSelectModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarAreaSelectPresenter_MembersInjector implements MembersInjector<CarAreaSelectPresenter> {
  private final Provider<CarAreaSelectModel> carAreaSelectModelProvider;

  public CarAreaSelectPresenter_MembersInjector(
      Provider<CarAreaSelectModel> carAreaSelectModelProvider) {
    assert carAreaSelectModelProvider != null;
    this.carAreaSelectModelProvider = carAreaSelectModelProvider;
  }

  public static MembersInjector<CarAreaSelectPresenter> create(
      Provider<CarAreaSelectModel> carAreaSelectModelProvider) {
      return new CarAreaSelectPresenter_MembersInjector(carAreaSelectModelProvider);
  }

  @Override
  public void injectMembers(CarAreaSelectPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.carAreaSelectModel = carAreaSelectModelProvider.get();
  }
}
