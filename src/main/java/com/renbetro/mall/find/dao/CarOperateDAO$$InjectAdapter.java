package com.renbetro.mall.find.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CarOperateDAO>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 * <li>Injecting the constructor ()
 * <li>Injecting fields (baseDAO)
 * <li>Injecting members (none)
 * </ul>
 *
 * This class is public because Dagger must transfer it across binary
 * contexts.
 */
public final class CarOperateDAO$$InjectAdapter extends Binding<CarOperateDAO> implements MembersInjector<CarOperateDAO>, Provider<CarOperateDAO> {
  private Binding<BaseDAO> baseDAO;

  public CarOperateDAO$$InjectAdapter() {
    super("com.renbetro.mall.find.dao.CarOperateDAO", "members/com.renbetro.mall.find.dao.CarOperateDAO", false, CarOperateDAO.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    baseDAO = (Binding<BaseDAO>)linker.requestBinding("com.tortebex.framework.persistence.database.BaseDAO", CarOperateDAO.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // baseDAO is reported as a member-injection dependency because it is a field, not a
    // constructor argument.
    injectMembersBindings.add(baseDAO);
  }

  @Override
  public CarOperateDAO get() {
    CarOperateDAO result = new CarOperateDAO();
    // The instance comes from the no-arg constructor, so baseDAO stays null until injectMembers
    // fills it.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CarOperateDAO object) {
    // attach must have run first, or the baseDAO binding is still null here.
    object.baseDAO = baseDAO.get();
  }

}
