/*
 * Sets a SearchDAO's baseDAO field from the provider; SearchDAO_Factory invokes this on every
 * object it builds, and each call asks the provider again.
 */
package com.renbetro.mall.main.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDAO_MembersInjector implements
		MembersInjector<SearchDAO> {
  private final Provider<BaseDAO> baseDAOProvider;
  
  public SearchDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }

  @Override
  public void injectMembers(SearchDAO instance) {
    // Null targets throw a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseDAO = baseDAOProvider.get();
  }
  
  public static MembersInjector<SearchDAO> create(Provider<BaseDAO> baseDAOProvider) {    
      return new SearchDAO_MembersInjector(baseDAOProvider);
  }
  
}
