/*
 * Fills a ConfigDAO's baseDAO field from the provider; ConfigDAO_Factory calls this right after
 * construction, so findByType and save depend on it having run.
 */
package com.renbetro.mall.main.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigDAO_MembersInjector implements
		MembersInjector<ConfigDAO> {
  private final Provider<BaseDAO> baseDAOProvider;
  
  public ConfigDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }

  @Override
  public void injectMembers(ConfigDAO instance) {
    // A null target fails with a NullPointerException before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseDAO = baseDAOProvider.get();
  }
  
  public static MembersInjector<ConfigDAO> create(Provider<BaseDAO> baseDAOProvider) {    
      return new ConfigDAO_MembersInjector(baseDAOProvider);
  }
  
}
