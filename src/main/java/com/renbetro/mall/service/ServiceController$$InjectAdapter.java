package com.renbetro.mall.service;

import com.tortebex.framework.biz.control.BaseController;
import com.renbetro.mall.service.manager.PluginsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ServiceController>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Creating new instances via {@code ServiceController()}
 * <li>Setting {@code ServiceController}'s {@code @Inject} members
 * <li>Being a valid parameter to other bindings' constructors.
 * </ul>
 */
public final class ServiceController$$InjectAdapter
        extends Binding<ServiceController>
        implements MembersInjector<ServiceController>, Provider<ServiceController> {
    private Binding<PluginsManager> pluginsManager;
    private Binding<BaseController> supertype;

    /**
     * Provides a new {@code ServiceController} with its fields injected.
     */
    @Override
    public ServiceController get() {
        return createInstance();
    }

    /**
     * Injects field dependencies into a {@code ServiceController} object.
     */
    @Override
    public void injectMembers(ServiceController object) {
        injectFields(object);
    }

    public ServiceController$$InjectAdapter() {
        // NOT_SINGLETON means each get() builds a new ServiceController.
        super("com.renbetro.mall.service.ServiceController", "members/com.renbetro.mall.service.ServiceController",
                NOT_SINGLETON, ServiceController.class);
    }

    /**
     * Links this adapter with its key's dependencies.
     *
     * @param linker the linker used to inject dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        pluginsManager = (Binding<PluginsManager>) linker.requestBinding("com.renbetro.mall.service.manager.PluginsManager", ServiceController.class, getClass().getClassLoader());
        // The "members/" key asks only for member injection of BaseController, not for a way to
        // construct it.
        supertype = (Binding<BaseController>) linker.requestBinding("members/com.tortebex.framework.biz.control.BaseController", ServiceController.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Append the transitive dependencies of {@code this} key to
     * {@code injectMembersBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members-injection dependencies are listed. getBindings stays empty because the
        // constructor takes no arguments.
        injectMembersBindings.add(pluginsManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a new {@code ServiceController} and injects its fields.
     */
    public ServiceController createInstance() {
        ServiceController result = new ServiceController();
        injectFields(result);
        return result;
    }

    /**
     * Injects field dependencies into a {@code ServiceController} object.
     */
    public void injectFields(ServiceController object) {
        // Subclass fields are set before superclass members are injected.
        object.pluginsManager = pluginsManager.get();
        supertype.injectMembers(object);
    }

}
