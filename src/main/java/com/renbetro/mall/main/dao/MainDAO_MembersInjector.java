/*
 * Writes a value from the BaseDAO provider into a MainDAO's baseDAO field; each call asks the
 * provider again, so whether instances share one BaseDAO depends on that provider.
 */
package com.renbetro.mall.main.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDAO_MembersInjector implements
		MembersInjector<MainDAO> {
  private final Provider<BaseDAO> baseDAOProvider;
  
  public MainDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }

  @Override
  public void injectMembers(MainDAO instance) {
    // A null target is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseDAO = baseDAOProvider.get();
  }
  
  public static MembersInjector<MainDAO> create(Provider<BaseDAO> baseDAOProvider) {    
      return new MainDAO_MembersInjector(baseDAOProvider);
  }
  
}
