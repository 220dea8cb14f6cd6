/*
 * Fills the globalConfigModel, isUserSellerModel and fillPersonalUrlModel fields of a
 * VerifyUserPresenter from three javax.inject providers under Dagger's MembersInjector contract.
 * The constructor and the static create factory take the providers in the same order and keep them
 * for the injector's life. injectMembers writes the package-private fields directly, pulling one
 * value from each provider per call.
 */
package com.renbetro.mall.mine.presenter;

import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.mine.model.FillPersonalUrlModel;
import com.renbetro.mall.mine.model.IsUserSellerModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyUserPresenter_MembersInjector implements MembersInjector<VerifyUserPresenter> {
  private final Provider<GlobalConfigModel> globalConfigModelProvider;

  private final Provider<IsUserSellerModel> isUserSellerModelProvider;

  private final Provider<FillPersonalUrlModel> fillPersonalUrlModelProvider;

  public VerifyUserPresenter_MembersInjector(
      Provider<GlobalConfigModel> globalConfigModelProvider,
      Provider<IsUserSellerModel> isUserSellerModelProvider,
      Provider<FillPersonalUrlModel> fillPersonalUrlModelProvider) {
    // The asserts only run with Java assertions enabled; without them a null provider is kept and
    // fails at get().
    assert globalConfigModelProvider != null;
    this.globalConfigModelProvider = globalConfigModelProvider;
    assert isUserSellerModelProvider != null;
    this.isUserSellerModelProvider = isUserSellerModelProvider;
    assert fillPersonalUrlModelProvider != null;
    this.fillPersonalUrlModelProvider = fillPersonalUrlModelProvider;
  }

  public static MembersInjector<VerifyUserPresenter> create(
      Provider<GlobalConfigModel> globalConfigModelProvider,
      Provider<IsUserSellerModel> isUserSellerModelProvider,
      Provider<FillPersonalUrlModel> fillPersonalUrlModelProvider) {
    return new VerifyUserPresenter_MembersInjector(globalConfigModelProvider, isUserSellerModelProvider, fillPersonalUrlModelProvider);
  }

  @Override
  public void injectMembers(VerifyUserPresenter instance) {
    // A null presenter is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows the order of the provider fields, not the presenter's declaration order;
    // a provider that throws leaves the earlier fields set.
    instance.globalConfigModel = globalConfigModelProvider.get();
    instance.isUserSellerModel = isUserSellerModelProvider.get();
    instance.fillPersonalUrlModel = fillPersonalUrlModelProvider.get();
  }

}
