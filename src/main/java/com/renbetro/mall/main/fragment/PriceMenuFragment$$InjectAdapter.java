/*
 * Dagger 1 binding for PriceMenuFragment, built the same way as the other fragment adapter. attach
 * resolves MainController and the TaoqiFragment members binding, and getDependencies lists both.
 * get and injectMembers each go through injectFields, which sets mainController and then runs the
 * supertype's injection.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.main.MainController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PriceMenuFragment$$InjectAdapter extends Binding<PriceMenuFragment> implements MembersInjector<PriceMenuFragment>, Provider<PriceMenuFragment> {
  private Binding<MainController> mainControllerBinding;
  private Binding<TaoqiFragment> taoqiFragmentBinding;

  public PriceMenuFragment$$InjectAdapter() {
    // The arguments are the provide key, the members key and a not-singleton flag, so get returns
    // a new fragment on each call.
    super("com.renbetro.mall.main.fragment.PriceMenuFragment", "members/com.renbetro.mall.main.fragment.PriceMenuFragment", false, PriceMenuFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mainControllerBinding = (Binding<MainController>) linker.requestBinding("com.renbetro.mall.main.MainController", PriceMenuFragment.class, getClass().getClassLoader());
    // The supertype's members binding injects fields declared on TaoqiFragment, and its flags do
    // not require TaoqiFragment to have any.
    taoqiFragmentBinding = (Binding<TaoqiFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiFragment", PriceMenuFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are listed, because the fragment is built with its no-argument
    // constructor.
    injectMembersBindings.add(mainControllerBinding);
    injectMembersBindings.add(taoqiFragmentBinding);
  }

  @Override
  public PriceMenuFragment get() {
    PriceMenuFragment result = new PriceMenuFragment();
    injectFields(result);
    return result;
  }

  @Override
  public void injectMembers(PriceMenuFragment object) {
    injectFields(object);
  }

  private void injectFields(PriceMenuFragment object) {
    // Relies on attach having filled both bindings; before that they are null.
    object.mainController = mainControllerBinding.get();
    taoqiFragmentBinding.injectMembers(object);
  }
}
