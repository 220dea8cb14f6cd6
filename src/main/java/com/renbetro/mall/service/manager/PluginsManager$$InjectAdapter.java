/*
 * Dagger binding that builds PluginsManager instances and fills their injected fields. attach asks
 * the linker for the Context, PluginDAO and MallManager members bindings, and getDependencies
 * reports them. Both get and create construct a new instance and then run injectFields, so attach
 * must run before either of them.
 */
package com.renbetro.mall.service.manager;

import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.service.dao.PluginDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PluginsManager$$InjectAdapter extends Binding<PluginsManager> implements MembersInjector<PluginsManager>,Provider<PluginsManager> {
  private Binding<android.content.Context> context;
  private Binding<PluginDAO> pluginDAO;
  private Binding<MallManager> supertype;

  @Override
  public PluginsManager get() {
    return create();
  }

  @Override
  public void injectMembers(PluginsManager member) {
    injectFields(member);
  }


  public PluginsManager$$InjectAdapter() {
    // The first key serves provision and the "members/" key serves members injection;
    // NOT_SINGLETON makes each get build a separate PluginsManager.
    super("com.renbetro.mall.service.manager.PluginsManager", "members/com.renbetro.mall.service.manager.PluginsManager", NOT_SINGLETON, PluginsManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    context = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", PluginsManager.class, getClass().getClassLoader());
    pluginDAO = (Binding<PluginDAO>) linker.requestBinding("com.renbetro.mall.service.dao.PluginDAO", PluginsManager.class, getClass().getClassLoader());
    // The "members/" key requests injection of the superclass's fields rather than a provider of
    // MallManager itself.
    supertype = (Binding<MallManager>) linker.requestBinding("members/com.renbetro.mall.app.MallManager", PluginsManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve the field and type dependencies of this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The three bindings are only used to inject fields, so they go into injectMembersBindings and
    // getBindings is left untouched.
    injectMembersBindings.add(context);
    injectMembersBindings.add(pluginDAO);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this type.
   */
  public PluginsManager create() {
    PluginsManager instance = new PluginsManager();
    injectFields(instance);
    return instance;
  }

  /**
   * Injects all fields on the given instance.
   */
  public void injectFields(PluginsManager instance) {
    instance.context = context.get();
    instance.pluginDAO = pluginDAO.get();
    // The MallManager fields are injected by the superclass binding, which covers injected state
    // declared above PluginsManager.
    supertype.injectMembers(instance);
  }

}
