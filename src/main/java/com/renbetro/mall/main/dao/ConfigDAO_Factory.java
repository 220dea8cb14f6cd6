/*
 * Builds ConfigDAO instances for Dagger: get creates one with the no-argument constructor, then
 * runs the members injector to fill its baseDAO field before returning it.
 */
package com.renbetro.mall.main.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConfigDAO_Factory implements
		Factory<ConfigDAO> {
  private final MembersInjector<ConfigDAO> membersInjector;
  
  public ConfigDAO_Factory(MembersInjector<ConfigDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }
  
  @Override
  public ConfigDAO get() {
    return MembersInjectors.injectMembers(membersInjector, new ConfigDAO());
  }

  public static Factory<ConfigDAO> create(MembersInjector<ConfigDAO> membersInjector) {
    return new ConfigDAO_Factory(membersInjector);
  }
}
