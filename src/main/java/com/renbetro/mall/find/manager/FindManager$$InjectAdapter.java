package com.renbetro.mall.find.manager;

import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.find.dao.CarOperateDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<FindManager>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 * <li>Injecting the constructor ()
 * <li>Injecting fields (carOperateDAO)
 * <li>Injecting members (supertype)
 * </ul>
 *
 * This class is public because Dagger must transfer it across binary
 * contexts.
 */
public final class FindManager$$InjectAdapter extends Binding<FindManager> implements MembersInjector<FindManager>, Provider<FindManager> {
  private Binding<CarOperateDAO> carOperateDAO;
  private Binding<MallManager> mallManagerBinding;

  public FindManager$$InjectAdapter() {
    super("com.renbetro.mall.find.manager.FindManager", "members/com.renbetro.mall.find.manager.FindManager", false, FindManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    carOperateDAO = (Binding<CarOperateDAO>)linker.requestBinding("com.renbetro.mall.find.dao.CarOperateDAO", FindManager.class, getClass().getClassLoader());
    // Members-only binding for MallManager, so the supertype's injected fields get set on this
    // object too.
    mallManagerBinding = (Binding<MallManager>)linker.requestBinding("members/com.renbetro.mall.app.MallManager", FindManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(carOperateDAO);
    // Both field dependencies are reported so cycle detection sees them.
    injectMembersBindings.add(mallManagerBinding);
  }

  @Override
  public FindManager get() {
    FindManager result = new FindManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FindManager object) {
    object.carOperateDAO = carOperateDAO.get();
    // This class's own field is set first, then the supertype's members are injected.
    mallManagerBinding.injectMembers(object);
  }

}
