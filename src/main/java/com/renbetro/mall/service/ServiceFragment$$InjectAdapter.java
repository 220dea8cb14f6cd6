package com.renbetro.mall.service;

import com.renbetro.mall.app.base.TaoqiMultiStatusFragment;
import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ServiceFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Creating new instances via {@code ServiceFragment()}
 * <li>Setting {@code ServiceFragment}'s {@code @Inject} members
 * <li>Being a valid parameter to other bindings' constructors.
 * </ul>
 */
public final class ServiceFragment$$InjectAdapter
        extends Binding<ServiceFragment>
        implements MembersInjector<ServiceFragment>, Provider<ServiceFragment> {
    private Binding<ServiceController> serviceController;
    private Binding<LoginController> loginController;
    private Binding<TaoqiMultiStatusFragment> supertype;

    /**
     * Provides a new {@code ServiceFragment} with its fields injected.
     */
    @Override
    public ServiceFragment get() {
        return createInstance();
    }

    /**
     * Injects field dependencies into a {@code ServiceFragment} object.
     */
    @Override
    public void injectMembers(ServiceFragment object) {
        injectFields(object);
    }

    public ServiceFragment$$InjectAdapter() {
        // The plain key provides new instances. The "members/" key injects into a fragment that
        // already exists.
        super("com.renbetro.mall.service.ServiceFragment", "members/com.renbetro.mall.service.ServiceFragment",
                NOT_SINGLETON, ServiceFragment.class);
    }

    /**
     * Links this adapter with its key's dependencies.
     *
     * @param linker the linker used to inject dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        serviceController = (Binding<ServiceController>) linker.requestBinding("com.renbetro.mall.service.ServiceController", ServiceFragment.class, getClass().getClassLoader());
        loginController = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", ServiceFragment.class, getClass().getClassLoader());
        // Only member injection of the superclass is requested, not its construction.
        supertype = (Binding<TaoqiMultiStatusFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiMultiStatusFragment", ServiceFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Append the transitive dependencies of {@code this} key to
     * {@code injectMembersBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are members-injection dependencies. There are no constructor dependencies, so
        // getBindings is left untouched.
        injectMembersBindings.add(serviceController);
        injectMembersBindings.add(loginController);
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a new {@code ServiceFragment} and injects its fields.
     */
    public ServiceFragment createInstance() {
        // NOT_SINGLETON means every call makes a new fragment.
        ServiceFragment result = new ServiceFragment();
        injectFields(result);
        return result;
    }

    /**
     * Injects field dependencies into a {@code ServiceFragment} object.
     */
    public void injectFields(ServiceFragment object) {
        // Own fields are set first, then superclass members.
        object.serviceController = serviceController.get();
        object.loginController = loginController.get();
        supertype.injectMembers(object);
    }

}
