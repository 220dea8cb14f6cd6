/*
 * Adapts BeanModule.provideContext to Dagger's Factory interface. get calls the module on every
 * invocation without caching and throws NullPointerException with the shown message if the module
 * returns null.
 */
package com.renbetro.mall.app.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BeanModule_ProvideContextFactory implements Factory<Context> {
  private final BeanModule module;

  public BeanModule_ProvideContextFactory(BeanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(BeanModule module) {
    return new BeanModule_ProvideContextFactory(module);
  }
}
