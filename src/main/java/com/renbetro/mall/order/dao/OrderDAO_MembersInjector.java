/*
 * Fills OrderDAO's baseDAO field from a Provider. It is the kind of MembersInjector that
 * OrderDAO_Factory takes and applies to every OrderDAO it creates.
 */
package com.renbetro.mall.order.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDAO_MembersInjector implements MembersInjector<OrderDAO> {
  private final Provider<BaseDAO> baseDAOProvider;

  public OrderDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    // Checked only when assertions are enabled.
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }

  public static MembersInjector<OrderDAO> create(Provider<BaseDAO> baseDAOProvider) {
    return new OrderDAO_MembersInjector(baseDAOProvider);
  }

  @Override
  public void injectMembers(OrderDAO instance) {
    // Refuses a null DAO before calling the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseDAO = baseDAOProvider.get();
  }
}
