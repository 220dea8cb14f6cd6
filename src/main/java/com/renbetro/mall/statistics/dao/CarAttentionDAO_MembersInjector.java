/*
 * Sets CarAttentionDAO.baseDAO from a provider; the factory calls it right after construction.
 */
package com.renbetro.mall.statistics.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarAttentionDAO_MembersInjector implements MembersInjector<CarAttentionDAO> {
  private final Provider<BaseDAO> baseDAOProvider;

  public CarAttentionDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    // The check runs only with assertions enabled.
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }

  public static MembersInjector<CarAttentionDAO> create(Provider<BaseDAO> baseDAOProvider) {
    return new CarAttentionDAO_MembersInjector(baseDAOProvider);
  }

  @Override public void injectMembers(CarAttentionDAO instance) {
    // A null target fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a BaseDAO on every injection.
    instance.baseDAO = baseDAOProvider.get();
  }
}
