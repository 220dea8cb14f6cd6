/*
 * A Dagger binding that creates and fills SearchResultFragment, registered under the class key and
 * its "members/" key and not as a singleton. attach must run first: it asks the linker for the
 * SearchController and LoginController bindings and for the members binding of
 * TaoqiMultiStatusFragment. getDependencies reports those three so the graph links them. get
 * builds a fragment with the no-argument constructor and injects it. injectMembers sets the two
 * controller fields and then lets the supertype binding fill the inherited members.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.app.base.TaoqiMultiStatusFragment;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.SearchController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger 注入Adapter
 */
public final class SearchResultFragment$$InjectAdapter extends Binding<SearchResultFragment> implements MembersInjector<SearchResultFragment>, Provider<SearchResultFragment> {
  private Binding<SearchController> searchControllerBinding;
  private Binding<LoginController> loginControllerBinding;
  private Binding<TaoqiMultiStatusFragment> supertypeBinding;

  public SearchResultFragment$$InjectAdapter() {
    super("com.renbetro.mall.main.fragment.SearchResultFragment", "members/com.renbetro.mall.main.fragment.SearchResultFragment", false, SearchResultFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    searchControllerBinding = (Binding<SearchController>) linker.requestBinding("com.renbetro.mall.main.SearchController", SearchResultFragment.class, getClass().getClassLoader());
    loginControllerBinding = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", SearchResultFragment.class, getClass().getClassLoader());
    // This requests the supertype's members binding rather than a provider, because only its field
    // injection is needed here, not a new instance.
    supertypeBinding = (Binding<TaoqiMultiStatusFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiMultiStatusFragment", SearchResultFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are member-injection dependencies. Calling the constructor needs none of them, so
    // the first set stays empty.
    injectMembersBindings.add(searchControllerBinding);
    injectMembersBindings.add(loginControllerBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public SearchResultFragment get() {
    SearchResultFragment result = new SearchResultFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchResultFragment object) {
    // The fragment's own fields are filled before the supertype's members are injected.
    object.searchController = searchControllerBinding.get();
    object.loginController = loginControllerBinding.get();
    supertypeBinding.injectMembers(object);
  }

}
