/*
 * Dagger members injector that fills the baseDAO field of a CarOperateDAO from the provider given
 * at creation. A null instance is refused with a NullPointerException before the provider is
 * asked; otherwise the provider is asked anew on each injection.
 */
package com.renbetro.mall.find.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarOperateDAO_MembersInjector implements MembersInjector<CarOperateDAO> {
  private final Provider<BaseDAO> baseDAOProvider;

  public CarOperateDAO_MembersInjector(Provider<BaseDAO> baseDAOProvider) {
    assert baseDAOProvider != null;
    this.baseDAOProvider = baseDAOProvider;
  }

  @Override
  public void injectMembers(CarOperateDAO instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseDAO = baseDAOProvider.get();
  }

  public static MembersInjector<CarOperateDAO> create(Provider<BaseDAO> baseDAOProvider) {
    return new CarOperateDAO_MembersInjector(baseDAOProvider);
  }
}
