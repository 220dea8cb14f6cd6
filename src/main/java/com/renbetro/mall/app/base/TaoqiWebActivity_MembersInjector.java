/*
 * Dagger members injector that fills TaoqiWebActivity's loginController from a Provider;
 * injectMembers rejects a null instance, while the static injectLoginController sets the field on
 * any instance without that check.
 */
package com.renbetro.mall.app.base;

import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaoqiWebActivity_MembersInjector
    implements MembersInjector<TaoqiWebActivity> {
    private final Provider<LoginController> loginProvider;

    public TaoqiWebActivity_MembersInjector(Provider<LoginController> loginProvider) {
        assert loginProvider != null;
        this.loginProvider = loginProvider;
    }

    public static MembersInjector<TaoqiWebActivity> create(Provider<LoginController> loginProvider) {
        return new TaoqiWebActivity_MembersInjector(loginProvider);
    }

    @Override
    public void injectMembers(TaoqiWebActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes a fresh value from the provider on each injection; whether it is the same instance
        // depends on the provider's scope.
        instance.loginController = loginProvider.get();
    }

    public static void injectLoginController(
            TaoqiWebActivity instance, Provider<LoginController> loginProvider) {
        instance.loginController = loginProvider.get();
    }
}
