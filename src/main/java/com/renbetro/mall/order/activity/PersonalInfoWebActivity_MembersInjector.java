/*
 * Fills PersonalInfoWebActivity's loginController from a provider. The provider is first passed to
 * the base web activity's injector helper, then get() is called again for the field declared in
 * this activity. A null instance throws NullPointerException. The constructor checks for a null
 * provider only with an assert, which runs only when assertions are enabled.
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.app.base.TaoqiWebActivity_MembersInjector;
import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoWebActivity_MembersInjector implements MembersInjector<PersonalInfoWebActivity> {

    private final Provider<LoginController> loginControllerProvider;

    public PersonalInfoWebActivity_MembersInjector(Provider<LoginController> loginControllerProvider) {
        assert loginControllerProvider != null;
        this.loginControllerProvider = loginControllerProvider;
    }

    public static MembersInjector<PersonalInfoWebActivity> create(Provider<LoginController> loginControllerProvider) {
        return new PersonalInfoWebActivity_MembersInjector(loginControllerProvider);
    }

    @Override
    public void injectMembers(PersonalInfoWebActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        TaoqiWebActivity_MembersInjector.injectLoginController(instance, this.loginControllerProvider);
        instance.loginController = this.loginControllerProvider.get();
    }
}
