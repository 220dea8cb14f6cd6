/*
 * Lets Dagger create and fill RegisterActivity. attach looks up the LoginController binding and
 * the TaoqiActivity members binding, and getDependencies reports both. injectMembers sets the
 * controller field and then fills the superclass fields on the same object. attach must run before
 * get or injectMembers.
 */
package com.renbetro.mall.login;

import com.renbetro.mall.app.base.TaoqiActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterActivity$$InjectAdapter
        extends Binding<RegisterActivity>
        implements MembersInjector<RegisterActivity>, Provider<RegisterActivity> {

    private Binding<LoginController> controller;

    private Binding<TaoqiActivity> supertype;

    public RegisterActivity$$InjectAdapter() {
        // The provide key and the "members/" key identify the activity and its field injection.
        // The false flag means no shared instance, so each get returns a new activity.
        super("com.renbetro.mall.login.RegisterActivity",
                "members/com.renbetro.mall.login.RegisterActivity", false,
                RegisterActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        controller = (Binding<LoginController>) linker.requestBinding(
                "com.renbetro.mall.login.LoginController",
                RegisterActivity.class,
                getClass().getClassLoader()
        );

        // Requesting the supertype's members key makes TaoqiActivity's fields get filled too. The
        // false flag lets that class have no injected fields.
        supertype = (Binding<TaoqiActivity>) linker.requestBinding(
                "members/com.renbetro.mall.app.base.TaoqiActivity",
                RegisterActivity.class,
                getClass().getClassLoader(),
                false,
                true
        );
    }

    /**
     * Used internally gather dependencies for a given binding.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectedFields) {
        // Both bindings are reported as field dependencies; injectMembersBindings stays unchanged.
        injectedFields.add(controller);
        injectedFields.add(supertype);
    }

    /**
     * Creates a new instance and injects its members.
     */
    @Override
    public RegisterActivity get() {
        RegisterActivity result = new RegisterActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject}-annotated fields on the supplied object.
     */
    @Override
    public void injectMembers(RegisterActivity object) {
        object.controller = controller.get();
        // The subclass field is set before the superclass injection runs.
        supertype.injectMembers(object);
    }
}
