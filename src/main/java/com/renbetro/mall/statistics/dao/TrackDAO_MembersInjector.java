/*
 * Sets TrackDAO.baseDAO from a stored provider; the factory calls it after constructing the DAO.
 */
package com.renbetro.mall.statistics.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackDAO_MembersInjector implements MembersInjector<TrackDAO> {
  private final Provider<BaseDAO> baseDAOProvider;

  public TrackDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }

  public static MembersInjector<TrackDAO> create(Provider<BaseDAO> baseDAOProvider) {
    return new TrackDAO_MembersInjector(baseDAOProvider);
  }

  @Override public void injectMembers(TrackDAO instance) {
    // A null target throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injection call.
    instance.baseDAO = baseDAOProvider.get();
  }
}
