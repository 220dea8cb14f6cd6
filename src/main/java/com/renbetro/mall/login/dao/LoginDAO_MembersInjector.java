/*
 * Fills LoginDAO's baseDAO field from a BaseDAO provider; a factory such as LoginDAO_Factory
 * applies an injector like this one after constructing each instance.
 */
package com.renbetro.mall.login.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDAO_MembersInjector implements MembersInjector<LoginDAO> {
  private final Provider<BaseDAO> baseDAOProvider;

  public LoginDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }

  public static MembersInjector<LoginDAO> create(Provider<BaseDAO> baseDAOProvider) {
    return new LoginDAO_MembersInjector(baseDAOProvider);
  }

  @Override
  public void injectMembers(LoginDAO instance) {
    // A null target is rejected before the provider is asked for a BaseDAO.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseDAO = baseDAOProvider.get();
  }
}
