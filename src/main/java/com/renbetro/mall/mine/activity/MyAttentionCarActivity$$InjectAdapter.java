/*
 * Builds MyAttentionCarActivity instances for the dependency graph and fills their injected field.
 * attach resolves the MineController binding and the TaoqiMultiStatusActivity members binding. get
 * constructs a new activity and passes it to injectMembers, which sets mineController and then
 * lets the superclass binding fill the inherited fields.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class to inject dependencies into com.renbetro.mall.mine.activity.MyAttentionCarActivity
 */
public final class MyAttentionCarActivity$$InjectAdapter extends Binding<MyAttentionCarActivity> implements MembersInjector<MyAttentionCarActivity>, Provider<MyAttentionCarActivity> {
    private Binding<MineController> mineControllerBinding;
    private Binding<TaoqiMultiStatusActivity> taoqiMultiStatusActivityBinding;

    public MyAttentionCarActivity$$InjectAdapter() {
        // NOT_SINGLETON means each get call returns a new activity; the members/ key identifies
        // field injection alone.
        super("com.renbetro.mall.mine.activity.MyAttentionCarActivity", "members/com.renbetro.mall.mine.activity.MyAttentionCarActivity", NOT_SINGLETON, MyAttentionCarActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        mineControllerBinding = (Binding<MineController>) linker.requestBinding("com.renbetro.mall.mine.MineController", MyAttentionCarActivity.class, getClass().getClassLoader());
        // Requested by members key, so it injects the fields TaoqiMultiStatusActivity declares
        // into an existing object instead of providing one.
        taoqiMultiStatusActivityBinding = (Binding<TaoqiMultiStatusActivity>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiMultiStatusActivity", MyAttentionCarActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> injectableOnly) {
        // Both bindings go into injectableOnly and the injectable set is left empty.
        injectableOnly.add(mineControllerBinding);
        injectableOnly.add(taoqiMultiStatusActivityBinding);
    }

    @Override
    public MyAttentionCarActivity get() {
        MyAttentionCarActivity result = new MyAttentionCarActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MyAttentionCarActivity object) {
        // Needs attach to have set both bindings; before that they are null.
        object.mineController = mineControllerBinding.get();
        taoqiMultiStatusActivityBinding.injectMembers(object);
    }

}
