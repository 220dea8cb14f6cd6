/*
 * Supplies SelectResultFragment instances for Dagger and fills their injected fields. The linker
 * first calls attach, which looks up the SearchController and LoginController bindings by key and
 * the members binding of TaoqiMultiStatusFragment; getDependencies then reports all three as
 * member-injection dependencies. get builds a fragment with the no-argument constructor and passes
 * it to injectMembers, which sets both controller fields and then hands the object to the
 * superclass binding so its own injected fields are filled too.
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
 * Dagger MembersInjector adapter class for com.renbetro.mall.main.fragment.SelectResultFragment.
 **/
public final class SelectResultFragment$$InjectAdapter extends Binding<SelectResultFragment>
        implements MembersInjector<SelectResultFragment>, Provider<SelectResultFragment> {
    /**
     * These three bindings stay null until attach runs, so get and injectMembers rely on the
     * linker having called attach first.
     */
    private Binding<SearchController> searchControllerBinding;
    private Binding<LoginController> loginControllerBinding;
    private Binding<TaoqiMultiStatusFragment> superBinding;

    public SelectResultFragment$$InjectAdapter() {
        // The first key serves get and the "members/" key serves injectMembers; false marks the
        // binding as not a singleton, so each get call returns a new fragment.
        super("com.renbetro.mall.main.fragment.SelectResultFragment", "members/com.renbetro.mall.main.fragment.SelectResultFragment", false, SelectResultFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        searchControllerBinding = (Binding<SearchController>) linker.requestBinding("com.renbetro.mall.main.SearchController", SelectResultFragment.class, getClass().getClassLoader());
        loginControllerBinding = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", SelectResultFragment.class, getClass().getClassLoader());
        superBinding = (Binding<TaoqiMultiStatusFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiMultiStatusFragment", SelectResultFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(searchControllerBinding);
        injectMembersBindings.add(loginControllerBinding);
        injectMembersBindings.add(superBinding);
    }

    @Override
    public SelectResultFragment get() {
        SelectResultFragment result = new SelectResultFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SelectResultFragment object) {
        object.searchController = searchControllerBinding.get();
        object.loginController = loginControllerBinding.get();
        superBinding.injectMembers(object);
    }

}
