/*
 * Sets the injected globalConfigModel field of a DownPaymentMenuPresenter from a provider. create
 * and the constructor only wrap the provider, and injectMembers must be called on a non-null
 * presenter before that field is read.
 */
package com.renbetro.mall.car.presenter;

import com.renbetro.mall.car.model.GlobalConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownPaymentMenuPresenter_MembersInjector
        implements MembersInjector<DownPaymentMenuPresenter> {
    private final Provider<GlobalConfigModel> globalConfigModelProvider;

    public DownPaymentMenuPresenter_MembersInjector(
            Provider<GlobalConfigModel> globalConfigModelProvider) {
        assert globalConfigModelProvider != null;
        this.globalConfigModelProvider = globalConfigModelProvider;
    }

    public static MembersInjector<DownPaymentMenuPresenter> create(
            Provider<GlobalConfigModel> globalConfigModelProvider) {
        return new DownPaymentMenuPresenter_MembersInjector(globalConfigModelProvider);
    }

    @Override
    public void injectMembers(DownPaymentMenuPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection makes one get() call, so whether presenters share one model depends on
        // what the provider returns.
        instance.globalConfigModel = globalConfigModelProvider.get();
    }
}
