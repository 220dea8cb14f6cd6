package com.renbetro.mall.msg.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgDAO_MembersInjector implements MembersInjector<MsgDAO> {
  private final Provider<BaseDAO> baseDAOProvider;
  public MsgDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }
  @Override
  public void injectMembers(MsgDAO instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseDAO = baseDAOProvider.get();
  }
  public static MembersInjector<MsgDAO> create(Provider<BaseDAO> baseDAOProvider) {
    return new MsgDAO_MembersInjector(baseDAOProvider);
  }
}
