/*
 * Creates and fills BrandMenuFragment instances for Dagger's runtime graph. attach must run before
 * the other methods, because it asks the linker for the SearchController binding and for the
 * members-only binding of TaoqiFragment. getDependencies reports both of these as
 * members-injection dependencies. get builds a fragment with the no-argument constructor and
 * passes it to injectMembers, which sets searchController and then lets the parent binding fill
 * the inherited fields.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.main.SearchController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BrandMenuFragment$$InjectAdapter extends Binding<BrandMenuFragment> implements MembersInjector<BrandMenuFragment>, Provider<BrandMenuFragment> {
  private Binding<SearchController> searchControllerBinding;
  private Binding<TaoqiFragment> taoqiFragmentBinding;

  public BrandMenuFragment$$InjectAdapter() {
    // The plain key is used for provision and the members/ key for member injection; NOT_SINGLETON
    // means each get call returns a new fragment.
    super("com.renbetro.mall.main.fragment.BrandMenuFragment", "members/com.renbetro.mall.main.fragment.BrandMenuFragment", NOT_SINGLETON, BrandMenuFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    searchControllerBinding = (Binding<SearchController>) linker.requestBinding("com.renbetro.mall.main.SearchController", BrandMenuFragment.class, getClass().getClassLoader());
    taoqiFragmentBinding = (Binding<TaoqiFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiFragment", BrandMenuFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(searchControllerBinding);
    injectMembersBindings.add(taoqiFragmentBinding);
  }

  @Override
  public BrandMenuFragment get() {
    BrandMenuFragment result = new BrandMenuFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BrandMenuFragment object) {
    object.searchController = searchControllerBinding.get();
    // Parent fields are filled through the members-only binding, so the superclass is never
    // constructed separately.
    taoqiFragmentBinding.injectMembers(object);
  }
}
