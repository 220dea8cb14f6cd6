/*
 * Lets Dagger create and fill ModifyPasswordActivity. attach looks up the bindings for
 * LoginController and for the TaoqiActivity members, and getDependencies reports both.
 * injectMembers sets the controller, then hands the same object to the supertype binding. attach
 * has to run before get or injectMembers, since both read the fields it sets.
 */
package com.renbetro.mall.login;

import com.renbetro.mall.app.base.TaoqiActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ModifyPasswordActivity$$InjectAdapter
        extends Binding<ModifyPasswordActivity>
        implements MembersInjector<ModifyPasswordActivity>, Provider<ModifyPasswordActivity> {

    private Binding<LoginController> controller;

    private Binding<TaoqiActivity> supertype;

    public ModifyPasswordActivity$$InjectAdapter() {
        // The first key provides the activity itself and the "members/" key provides its field
        // injection. The false flag means there is no shared single instance, so each get builds a
        // new one.
        super("com.renbetro.mall.login.ModifyPasswordActivity",
                "members/com.renbetro.mall.login.ModifyPasswordActivity", false,
                ModifyPasswordActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        controller = (Binding<LoginController>) linker.requestBinding(
                "com.renbetro.mall.login.LoginController",
                ModifyPasswordActivity.class,
                getClass().getClassLoader()
        );

        // The supertype is requested by its members key so TaoqiActivity's own fields are filled
        // as well. The false flag lets that class declare no injected fields of its own.
        supertype = (Binding<TaoqiActivity>) linker.requestBinding(
                "members/com.renbetro.mall.app.base.TaoqiActivity",
                ModifyPasswordActivity.class,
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
        // Both bindings are reported as field dependencies; injectMembersBindings is left
        // unchanged.
        injectedFields.add(controller);
        injectedFields.add(supertype);
    }

    /**
     * Creates a new instance and injects its members.
     */
    @Override
    public ModifyPasswordActivity get() {
        ModifyPasswordActivity result = new ModifyPasswordActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject}-annotated fields on the supplied object.
     */
    @Override
    public void injectMembers(ModifyPasswordActivity object) {
        object.controller = controller.get();
        // The subclass field is set first, and then the superclass fields are filled through the
        // supertype binding.
        supertype.injectMembers(object);
    }
}
