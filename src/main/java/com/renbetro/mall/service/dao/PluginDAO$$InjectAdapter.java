package com.renbetro.mall.service.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PluginDAO>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Creating new instances via {@code PluginDAO()}
 * <li>Setting {@code PluginDAO}'s {@code @Inject} members
 * <li>Being a valid parameter to other bindings' constructors.
 * </ul>
 */
public final class PluginDAO$$InjectAdapter
        extends Binding<PluginDAO>
        implements MembersInjector<PluginDAO>, Provider<PluginDAO> {
    private Binding<BaseDAO> baseDAO;

    /**
     * Provides a new {@code PluginDAO} with its fields injected.
     */
    @Override
    public PluginDAO get() {
        return createInstance();
    }

    /**
     * Injects field dependencies into a {@code PluginDAO} object.
     */
    @Override
    public void injectMembers(PluginDAO object) {
        injectFields(object);
    }

    public PluginDAO$$InjectAdapter() {
        // NOT_SINGLETON means each get() yields a new PluginDAO.
        super("com.renbetro.mall.service.dao.PluginDAO", "members/com.renbetro.mall.service.dao.PluginDAO",
                NOT_SINGLETON, PluginDAO.class);
    }

    /**
     * Links this adapter with its key's dependencies.
     *
     * @param linker the linker used to inject dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // No supertype binding is requested here, so injection stops at PluginDAO's own field.
        baseDAO = (Binding<BaseDAO>) linker.requestBinding("com.tortebex.framework.persistence.database.BaseDAO", PluginDAO.class, getClass().getClassLoader());
    }

    /**
     * Append the transitive dependencies of {@code this} key to
     * {@code injectMembersBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseDAO);
    }

    /**
     * Creates a new {@code PluginDAO} and injects its fields.
     */
    public PluginDAO createInstance() {
        PluginDAO result = new PluginDAO();
        injectFields(result);
        return result;
    }

    /**
     * Injects field dependencies into a {@code PluginDAO} object.
     */
    public void injectFields(PluginDAO object) {
        // The only field assignment. Both createInstance and injectMembers rely on it.
        object.baseDAO = baseDAO.get();
    }

}
