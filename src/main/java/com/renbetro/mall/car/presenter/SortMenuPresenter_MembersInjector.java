/*
 * Supplies SortMenuPresenter with its GlobalConfigModel. create wraps a provider in a new
 * injector, and injectMembers copies one provider value into the presenter's package-private
 * field, throwing NullPointerException for a null presenter.
 */
package com.renbetro.mall.car.presenter;

import com.renbetro.mall.car.model.GlobalConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortMenuPresenter_MembersInjector implements MembersInjector<SortMenuPresenter> {
    private final Provider<GlobalConfigModel> globalConfigModelProvider;

    public SortMenuPresenter_MembersInjector(Provider<GlobalConfigModel> globalConfigModelProvider) {
        assert globalConfigModelProvider != null;
        this.globalConfigModelProvider = globalConfigModelProvider;
    }

    public static MembersInjector<SortMenuPresenter> create(Provider<GlobalConfigModel> globalConfigModelProvider) {
        return new SortMenuPresenter_MembersInjector(globalConfigModelProvider);
    }

    @Override
    public void injectMembers(SortMenuPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment works only because the field is package-private and this class is in
        // the same package.
        instance.globalConfigModel = globalConfigModelProvider.get();
    }
}
