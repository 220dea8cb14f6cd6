/*
 * Builds RedPacketActivity instances for the dependency graph and fills their injected field.
 * attach resolves the MineController binding and the TaoqiMultiStatusActivity members binding. get
 * constructs a new activity and hands it to injectMembers, which sets mineController and then lets
 * the superclass binding fill the inherited fields.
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
 * A class to inject dependencies into com.renbetro.mall.mine.activity.RedPacketActivity
 */
public final class RedPacketActivity$$InjectAdapter extends Binding<RedPacketActivity> implements MembersInjector<RedPacketActivity>, Provider<RedPacketActivity> {
    private Binding<MineController> mineControllerBinding;
    private Binding<TaoqiMultiStatusActivity> taoqiMultiStatusActivityBinding;

    public RedPacketActivity$$InjectAdapter() {
        // NOT_SINGLETON means every get call returns a new activity; the members/ key stands for
        // field injection.
        super("com.renbetro.mall.mine.activity.RedPacketActivity", "members/com.renbetro.mall.mine.activity.RedPacketActivity", NOT_SINGLETON, RedPacketActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        mineControllerBinding = (Binding<MineController>) linker.requestBinding("com.renbetro.mall.mine.MineController", RedPacketActivity.class, getClass().getClassLoader());
        // Requested by members key, so it fills the fields TaoqiMultiStatusActivity declares into
        // an existing object.
        taoqiMultiStatusActivityBinding = (Binding<TaoqiMultiStatusActivity>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiMultiStatusActivity", RedPacketActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> injectableOnly) {
        // Both bindings are added to injectableOnly; injectable is not touched.
        injectableOnly.add(mineControllerBinding);
        injectableOnly.add(taoqiMultiStatusActivityBinding);
    }

    @Override
    public RedPacketActivity get() {
        RedPacketActivity result = new RedPacketActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RedPacketActivity object) {
        // Needs attach to have stored both bindings; before that they are null.
        object.mineController = mineControllerBinding.get();
        taoqiMultiStatusActivityBinding.injectMembers(object);
    }

}
