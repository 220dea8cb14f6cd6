/*
 * Lets Dagger create an OrderDAO and fill its BaseDAO field. attach resolves the BaseDAO binding
 * through the linker, and get builds a new OrderDAO and injects it. attach must run before get or
 * injectMembers, since baseDAOBinding starts as null.
 */
package com.renbetro.mall.order.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OrderDAO$$InjectAdapter extends Binding<OrderDAO> implements MembersInjector<OrderDAO>, Provider<OrderDAO> {
  private Binding<BaseDAO> baseDAOBinding;

  public OrderDAO$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get call returns a new
    // OrderDAO.
    super("com.renbetro.mall.order.dao.OrderDAO", "members/com.renbetro.mall.order.dao.OrderDAO", false, OrderDAO.class);
  }

  @Override
  public void attach(Linker linker) {
    baseDAOBinding = (Binding<BaseDAO>) linker.requestBinding("com.tortebex.framework.persistence.database.BaseDAO", OrderDAO.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // BaseDAO counts as a members dependency because it is set on a field after the no-argument
    // constructor runs.
    injectMembersBindings.add(baseDAOBinding);
  }

  @Override
  public OrderDAO get() {
    OrderDAO result = new OrderDAO();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OrderDAO object) {
    object.baseDAO = baseDAOBinding.get();
  }

}
