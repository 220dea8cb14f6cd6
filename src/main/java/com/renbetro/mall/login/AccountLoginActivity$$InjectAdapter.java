/*
 * Dagger binding that builds an AccountLoginActivity with its no-argument constructor and then
 * fills its injected members. attach resolves two bindings from the linker, and getDependencies
 * reports both as member dependencies. injectMembers sets the activity's loginController and then
 * hands the same object to the TaoqiActivity members binding. attach must run before get or
 * injectMembers, since both binding fields stay null until then.
 */
package com.renbetro.mall.login;

import com.renbetro.mall.app.base.TaoqiActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.renbetro.mall.login.AccountLoginActivity}'s constructor and members.
 */
public final class AccountLoginActivity$$InjectAdapter extends Binding<AccountLoginActivity>
        implements MembersInjector<AccountLoginActivity>, Provider<AccountLoginActivity> {
    private Binding<LoginController> loginControllerBinding;
    private Binding<TaoqiActivity> taoqiActivityBinding;

    public AccountLoginActivity$$InjectAdapter() {
        super("com.renbetro.mall.login.AccountLoginActivity",
                "members/com.renbetro.mall.login.AccountLoginActivity", false,
                AccountLoginActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The activity's own dependency, looked up by the LoginController key and requested on
        // behalf of AccountLoginActivity.
        loginControllerBinding = (Binding<LoginController>) linker.requestBinding(
                "com.renbetro.mall.login.LoginController",
                AccountLoginActivity.class, getClass().getClassLoader());
        taoqiActivityBinding = (Binding<TaoqiActivity>)
                linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiActivity",
                        AccountLoginActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        // Both bindings go only into the members set, because construction itself needs nothing.
        injectMembersBindings.add(loginControllerBinding);
        injectMembersBindings.add(taoqiActivityBinding);
    }

    @Override
    public AccountLoginActivity get() {
        AccountLoginActivity result = new AccountLoginActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AccountLoginActivity object) {
        object.loginController = loginControllerBinding.get();
        taoqiActivityBinding.injectMembers(object);
    }

}
