/*
 * Supplies IdentifyUserActivity instances to the dependency graph and fills their injected fields.
 * attach must run first to resolve the MineController, LoginController and TaoqiActivity members
 * bindings. get then builds an activity and hands it to injectMembers, which sets the two
 * controller fields and passes the inherited fields to the superclass binding.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class to inject dependencies into com.renbetro.mall.mine.activity.IdentifyUserActivity
 */
public final class IdentifyUserActivity$$InjectAdapter extends Binding<IdentifyUserActivity> implements MembersInjector<IdentifyUserActivity>, Provider<IdentifyUserActivity> {
    private Binding<MineController> mineControllerBinding;
    private Binding<LoginController> loginControllerBinding;
    private Binding<TaoqiActivity> taoqiActivityBinding;

    public IdentifyUserActivity$$InjectAdapter() {
        // The first key names the activity for provision and the members/ key names its field
        // injection; NOT_SINGLETON means each get call builds a new activity instead of sharing
        // one.
        super("com.renbetro.mall.mine.activity.IdentifyUserActivity", "members/com.renbetro.mall.mine.activity.IdentifyUserActivity", NOT_SINGLETON, IdentifyUserActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        mineControllerBinding = (Binding<MineController>) linker.requestBinding("com.renbetro.mall.mine.MineController", IdentifyUserActivity.class, getClass().getClassLoader());
        loginControllerBinding = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", IdentifyUserActivity.class, getClass().getClassLoader());
        // The superclass is requested by its members key, so this binding only fills the fields
        // TaoqiActivity declares on an existing object and never creates one.
        taoqiActivityBinding = (Binding<TaoqiActivity>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiActivity", IdentifyUserActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> injectableOnly) {
        // All three bindings go into injectableOnly and the injectable set is left untouched.
        injectableOnly.add(mineControllerBinding);
        injectableOnly.add(loginControllerBinding);
        injectableOnly.add(taoqiActivityBinding);
    }

    @Override
    public IdentifyUserActivity get() {
        IdentifyUserActivity result = new IdentifyUserActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(IdentifyUserActivity object) {
        // Reads the bindings that attach stores, so calling this before attach dereferences a null
        // field. This class's own fields are set before the superclass pass runs.
        object.mineController = mineControllerBinding.get();
        object.loginController = loginControllerBinding.get();
        taoqiActivityBinding.injectMembers(object);
    }

}
