package com.renbetro.mall.find;

import com.renbetro.mall.app.base.TaoqiMultiStatusFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding which also implements {@code dagger.MembersInjector} so
 * it can inject members on instances of FindFragment.
 */
public final class FindFragment$$InjectAdapter extends Binding<FindFragment>
        implements Provider<FindFragment>, MembersInjector<FindFragment> {
    private Binding<FindController> findController;
    private Binding<TaoqiMultiStatusFragment> supertype;

    public FindFragment$$InjectAdapter() {
        super("com.renbetro.mall.find.FindFragment", "members/com.renbetro.mall.find.FindFragment", false, FindFragment.class);
    }

    /**
     * Used internally by Dagger to inject linked dependencies.
     */
    @Override
    public void attach(Linker linker) {
        findController = (Binding<FindController>) linker
                .requestBinding("com.renbetro.mall.find.FindController", FindFragment.class, getClass().getClassLoader());
        supertype = (Binding<TaoqiMultiStatusFragment>)
                linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiMultiStatusFragment", FindFragment.class, getClass().getClassLoader(),
                        false, true);
    }

    /**
     * Used internally by Dagger to inject linked dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(findController);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new instance of FindFragment. This method supports the {@code javax.inject.Provider} interface.
     */
    @Override
    public FindFragment get() {
        FindFragment result = new FindFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies into the fields of {@code object}. This method supports the
     * {@code dagger.MembersInjector} interface.
     */
    @Override
    public void injectMembers(FindFragment object) {
        object.findController = findController.get();
        supertype.injectMembers(object);
    }
}
