package com.renbetro.mall.find;

import com.tortebex.framework.biz.control.BaseController;
import com.renbetro.mall.find.manager.FindManager;
import com.renbetro.mall.login.manager.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding which also implements {@code dagger.MembersInjector} so
 * it can inject members on instances of FindController.
 */
public final class FindController$$InjectAdapter extends Binding<FindController>
        implements Provider<FindController>, MembersInjector<FindController> {
    private Binding<FindManager> findManager;
    private Binding<AccountManager> accountManager;
    private Binding<BaseController> supertype;

    public FindController$$InjectAdapter() {
        super("com.renbetro.mall.find.FindController", "members/com.renbetro.mall.find.FindController", true, FindController.class);
    }

    /**
     * Used internally by Dagger to inject linked dependencies.
     */
    @Override
    public void attach(Linker linker) {
        findManager = (Binding<FindManager>) linker.requestBinding("com.renbetro.mall.find.manager.FindManager", FindController.class, getClass().getClassLoader());
        accountManager = (Binding<AccountManager>) linker.requestBinding("com.renbetro.mall.login.manager.AccountManager", FindController.class, getClass().getClassLoader());
        supertype = (Binding<BaseController>) linker.requestBinding("members/com.tortebex.framework.biz.control.BaseController", FindController.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally by Dagger to inject linked dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(findManager);
        injectMembersBindings.add(accountManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-initialized instance of FindController. This method supports the
     * {@code javax.inject.Provider} interface.
     */
    @Override
    public FindController get() {
        FindController result = new FindController();
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies into the fields of {@code object}. This method supports the
     * {@code dagger.MembersInjector} interface.
     */
    @Override
    public void injectMembers(FindController object) {
        object.findManager = findManager.get();
        object.accountManager = accountManager.get();
        supertype.injectMembers(object);
    }
}
