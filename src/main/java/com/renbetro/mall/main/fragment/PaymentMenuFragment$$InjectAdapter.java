/*
 * Supplies PaymentMenuFragment instances and fills their injected field for a Dagger 1 object
 * graph. The linker calls attach first, which resolves the MainController binding and the members
 * binding of the TaoqiFragment supertype. getDependencies then reports both as members-injection
 * dependencies. get builds a fresh fragment and injectMembers fills an existing one; both go
 * through injectFields, which sets mainController and then runs the supertype's injection.
 */
package com.renbetro.mall.main.fragment;

import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.main.MainController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PaymentMenuFragment$$InjectAdapter extends Binding<PaymentMenuFragment>
        implements MembersInjector<PaymentMenuFragment>, Provider<PaymentMenuFragment>
{
    private Binding<MainController> mainControllerBinding;

    private Binding<TaoqiFragment> taoqiFragmentBinding;

    public PaymentMenuFragment$$InjectAdapter()
    {
        // The first key is used to provide instances and the second to inject members of an
        // existing one. false marks the binding as not a singleton, so each get call creates a new
        // fragment.
        super("com.renbetro.mall.main.fragment.PaymentMenuFragment",
              "members/com.renbetro.mall.main.fragment.PaymentMenuFragment", false,
              PaymentMenuFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        mainControllerBinding = (Binding<MainController>) linker.requestBinding("com.renbetro.mall.main.MainController",
                                                      PaymentMenuFragment.class,
                                                      getClass().getClassLoader());
        // Requests the supertype's members binding so that fields declared on TaoqiFragment are
        // injected too. The trailing flags do not require TaoqiFragment to declare injections of
        // its own.
        taoqiFragmentBinding = (Binding<TaoqiFragment>) linker
                .requestBinding("members/com.renbetro.mall.app.base.TaoqiFragment",
                                PaymentMenuFragment.class, getClass().getClassLoader(), false,
                                true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings)
    {
        // Both go into the members set and none into getBindings, because the no-argument
        // constructor takes no injected parameters.
        injectMembersBindings.add(mainControllerBinding);
        injectMembersBindings.add(taoqiFragmentBinding);
    }

    @Override
    public PaymentMenuFragment get()
    {
        PaymentMenuFragment result = new PaymentMenuFragment();
        injectFields(result);
        return result;
    }

    @Override
    public void injectMembers(PaymentMenuFragment object)
    {
        injectFields(object);
    }

    private void injectFields(PaymentMenuFragment object)
    {
        // Both bindings are null until attach has run, so injecting before linking fails at this
        // point.
        object.mainController = mainControllerBinding.get();

        taoqiFragmentBinding.injectMembers(object);
    }
}
