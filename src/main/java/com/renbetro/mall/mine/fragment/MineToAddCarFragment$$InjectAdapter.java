/*
 * Lets Dagger build or fill in a MineToAddCarFragment. attach asks the linker for the
 * LoginController binding and for the members binding of TaoqiFragment, and get or injectMembers
 * then use them. get creates a fragment with its no-argument constructor and injects it, while
 * injectMembers injects one that already exists. attach must run before either, since both
 * bindings start out null.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<T>} implementation which satisfies dependencies of members and invokes members injections on
 * injected instances.
 */
public final class MineToAddCarFragment$$InjectAdapter extends Binding<MineToAddCarFragment> implements MembersInjector<MineToAddCarFragment>, Provider<MineToAddCarFragment> {
  private Binding<LoginController> loginControllerBinding;

  private Binding<TaoqiFragment> taoqiFragmentBinding;

  @Override
  public MineToAddCarFragment get() {
    return newInstance();
  }

  @Override
  public void injectMembers(MineToAddCarFragment o) {
    injectFields(o);
  }

  public MineToAddCarFragment$$InjectAdapter() {
    // Registers under the class name as the provide key and under a members/ key for members
    // injection. false marks the binding as not a singleton.
    super("com.renbetro.mall.mine.fragment.MineToAddCarFragment", "members/com.renbetro.mall.mine.fragment.MineToAddCarFragment", false, MineToAddCarFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loginControllerBinding = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", MineToAddCarFragment.class, getClass().getClassLoader());
    taoqiFragmentBinding = (Binding<TaoqiFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiFragment", MineToAddCarFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members dependencies. getBindings is left untouched because the constructor takes
    // no injected arguments.
    injectMembersBindings.add(loginControllerBinding);
    injectMembersBindings.add(taoqiFragmentBinding);
  }

  public MineToAddCarFragment newInstance() {
    MineToAddCarFragment result = new MineToAddCarFragment();
    injectFields(result);
    return result;
  }

  public void injectFields(MineToAddCarFragment object) {
    object.loginController = loginControllerBinding.get();
    // The subclass field is set first, then TaoqiFragment's own members are injected through the
    // parent's members binding.
    taoqiFragmentBinding.injectMembers(object);
  }
}
