/*
 * Dagger binding that builds MineFragment and fills its injected fields. attach looks up the
 * bindings for LoginController, MineController and the TaoqiFragment members. Those bindings stay
 * null until attach runs, so get and injectMembers depend on attach having been called first.
 */
package com.renbetro.mall.mine.fragment;

import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MineFragment$$InjectAdapter extends Binding<MineFragment> implements MembersInjector<MineFragment>, Provider<MineFragment> {
  private Binding<LoginController> loginBinding;

  private Binding<MineController> mineBinding;

  private Binding<TaoqiFragment> parentBinding;


  public MineFragment$$InjectAdapter() {
    // The two keys are the provide key and the members key; false marks the binding as not a
    // singleton, so each get creates a new fragment.
    super("com.renbetro.mall.mine.fragment.MineFragment", "members/com.renbetro.mall.mine.fragment.MineFragment", false, MineFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loginBinding = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", MineFragment.class, getClass().getClassLoader());
    mineBinding = (Binding<MineController>) linker.requestBinding("com.renbetro.mall.mine.MineController", MineFragment.class, getClass().getClassLoader());
    parentBinding = (Binding<TaoqiFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiFragment", MineFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into the members set; getBindings stays empty because construction
    // uses the plain no-argument constructor.
    injectMembersBindings.add(loginBinding);
    injectMembersBindings.add(mineBinding);
    injectMembersBindings.add(parentBinding);
  }

  @Override
  public MineFragment get() {
    MineFragment result = new MineFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MineFragment object) {
    object.loginController = loginBinding.get();
    object.mineController = mineBinding.get();
    // The fragment's own fields are set first, then the TaoqiFragment part is injected through the
    // parent binding.
    parentBinding.injectMembers(object);
  }

}
