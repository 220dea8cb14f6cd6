package com.renbetro.mall.service.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PluginDAO_MembersInjector implements MembersInjector<PluginDAO> {
  private final Provider<BaseDAO> baseDAOProvider;

  public PluginDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }

  @Override
  public void injectMembers(PluginDAO instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseDAO = baseDAOProvider.get();
  }

  public static MembersInjector<PluginDAO> create(Provider<BaseDAO> baseDAOProvider) {
    return new PluginDAO_MembersInjector(baseDAOProvider);
  }
}
