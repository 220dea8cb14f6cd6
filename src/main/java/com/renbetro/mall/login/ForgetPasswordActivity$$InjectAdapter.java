/*
 * Dagger binding that creates a ForgetPasswordActivity with its no-argument constructor and
 * injects its members. attach obtains the LoginController binding and the TaoqiActivity members
 * binding, and it must run before get or injectMembers. injectMembers sets the controller field
 * first and then lets the TaoqiActivity binding inject the inherited members into the same object.
 */
package com.renbetro.mall.login;

import com.renbetro.mall.app.base.TaoqiActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.renbetro.mall.login.ForgetPasswordActivity}'s constructor and members.
 */
public final class ForgetPasswordActivity$$InjectAdapter extends Binding<ForgetPasswordActivity>
        implements MembersInjector<ForgetPasswordActivity>, Provider<ForgetPasswordActivity> {
    private Binding<LoginController> loginControllerBinding;
    private Binding<TaoqiActivity> taoqiActivityBinding;

    public ForgetPasswordActivity$$InjectAdapter() {
        super("com.renbetro.mall.login.ForgetPasswordActivity",
                "members/com.renbetro.mall.login.ForgetPasswordActivity", false,
                ForgetPasswordActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Resolved by the LoginController key, with this activity recorded as the requester.
        loginControllerBinding = (Binding<LoginController>) linker.requestBinding(
                "com.renbetro.mall.login.LoginController",
                ForgetPasswordActivity.class, getClass().getClassLoader());
        taoqiActivityBinding = (Binding<TaoqiActivity>)
                linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiActivity",
                        ForgetPasswordActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        // Both bindings are reported as member dependencies only, since the constructor takes no
        // arguments.
        injectMembersBindings.add(loginControllerBinding);
        injectMembersBindings.add(taoqiActivityBinding);
    }

    @Override
    public ForgetPasswordActivity get() {
        // get builds the object and then runs the same injectMembers, so constructed instances and
        // externally created ones are injected alike.
        ForgetPasswordActivity result = new ForgetPasswordActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ForgetPasswordActivity object) {
        object.controller = loginControllerBinding.get();
        taoqiActivityBinding.injectMembers(object);
    }

}
