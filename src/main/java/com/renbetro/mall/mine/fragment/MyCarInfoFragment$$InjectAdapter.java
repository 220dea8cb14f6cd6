/*
 * Dagger 1 binding for MyCarInfoFragment. attach looks up the LoginController binding and the
 * members binding of TaoqiFragment, and getDependencies reports both as member-injection needs.
 * get builds the fragment with its no-argument constructor, then injectMembers fills it.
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
 * Dagger binding that creates the fragment and injects its members.
 */
public final class MyCarInfoFragment$$InjectAdapter extends Binding<MyCarInfoFragment> implements MembersInjector<MyCarInfoFragment>, Provider<MyCarInfoFragment> {
  private Binding<LoginController> loginController;
  private Binding<TaoqiFragment> supertype;

  public MyCarInfoFragment$$InjectAdapter() {
    // The singleton flag is false, so each get call returns a new fragment.
    super("com.renbetro.mall.mine.fragment.MyCarInfoFragment", "members/com.renbetro.mall.mine.fragment.MyCarInfoFragment", false, MyCarInfoFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    loginController = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", MyCarInfoFragment.class, getClass().getClassLoader());
    // The trailing false, true marks TaoqiFragment's members binding as a library binding that
    // need not declare injected fields.
    supertype = (Binding<TaoqiFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiFragment", MyCarInfoFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(loginController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyCarInfoFragment get() {
    MyCarInfoFragment result = new MyCarInfoFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyCarInfoFragment object) {
    object.loginController = loginController.get();
    // Inherited fields are filled after this class's own field, by handing the object to the
    // superclass binding.
    supertype.injectMembers(object);
  }

}
