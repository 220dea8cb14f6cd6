/*
 * Lets Dagger create or inject a MineWithoutCarFragment. attach resolves two bindings from the
 * linker: LoginController for the field, and the members binding of TaoqiFragment for inherited
 * fields. get builds a new fragment through newInstance, while injectMembers fills an existing
 * one; both go through injectFields. attach has to be called first, or the null bindings fail
 * inside injectFields.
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
public final class MineWithoutCarFragment$$InjectAdapter extends Binding<MineWithoutCarFragment> implements MembersInjector<MineWithoutCarFragment>, Provider<MineWithoutCarFragment> {
  private Binding<LoginController> loginControllerBinding;

  private Binding<TaoqiFragment> taoqiFragmentBinding;

  @Override
  public MineWithoutCarFragment get() {
    return newInstance();
  }

  @Override
  public void injectMembers(MineWithoutCarFragment o) {
    injectFields(o);
  }

  public MineWithoutCarFragment$$InjectAdapter() {
    // The provide key is the class name and the members key adds the members/ prefix. false means
    // no singleton is cached.
    super("com.renbetro.mall.mine.fragment.MineWithoutCarFragment", "members/com.renbetro.mall.mine.fragment.MineWithoutCarFragment", false, MineWithoutCarFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loginControllerBinding = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", MineWithoutCarFragment.class, getClass().getClassLoader());
    taoqiFragmentBinding = (Binding<TaoqiFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiFragment", MineWithoutCarFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members dependencies are reported, because the fragment is constructed without injected
    // arguments.
    injectMembersBindings.add(loginControllerBinding);
    injectMembersBindings.add(taoqiFragmentBinding);
  }

  public MineWithoutCarFragment newInstance() {
    MineWithoutCarFragment result = new MineWithoutCarFragment();
    injectFields(result);
    return result;
  }

  public void injectFields(MineWithoutCarFragment object) {
    object.loginController = loginControllerBinding.get();
    // Inherited members are injected after this class's own loginController field.
    taoqiFragmentBinding.injectMembers(object);
  }
}
