/*
 * Adapts BeanModule.provideBaseDAO to Dagger's Factory interface. get does no caching, so every
 * call runs the module method again, and a null result is turned into a NullPointerException
 * carrying the shown message.
 */
package com.renbetro.mall.app.dagger;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BeanModule_ProvideBaseDAOFactory implements Factory<BaseDAO> {
  private final BeanModule module;

  public BeanModule_ProvideBaseDAOFactory(BeanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseDAO get() {
    return Preconditions.checkNotNull(
        module.provideBaseDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseDAO> create(BeanModule module) {
    return new BeanModule_ProvideBaseDAOFactory(module);
  }
}
