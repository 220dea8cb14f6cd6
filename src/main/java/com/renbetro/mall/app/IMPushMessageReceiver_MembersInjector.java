/*
 * Dagger MembersInjector that fills the msgController field of IMPushMessageReceiver from a
 * Provider. create wraps the provider. Each injectMembers call takes a fresh get() from it, so
 * whether receivers share one controller depends on the provider's binding.
 */
package com.renbetro.mall.app;

import com.renbetro.mall.msg.MsgController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMPushMessageReceiver_MembersInjector implements MembersInjector<IMPushMessageReceiver> {
    private final Provider<MsgController> msgControllerProvider;
    private static final boolean $assertionsOff;

    public IMPushMessageReceiver_MembersInjector(Provider<MsgController> msgControllerProvider) {
        if (!$assertionsOff && msgControllerProvider == null) {
            throw new AssertionError();
        }

        this.msgControllerProvider = msgControllerProvider;
    }

    public static MembersInjector<IMPushMessageReceiver> create(Provider<MsgController> msgControllerProvider) {
        return new IMPushMessageReceiver_MembersInjector(msgControllerProvider);
    }

    @Override
    public void injectMembers(IMPushMessageReceiver instance) {
        // A null receiver fails at once with a clear message instead of a bare NPE on the field
        // write.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.msgController = (MsgController)this.msgControllerProvider.get();
        }
    }

    static {
        $assertionsOff = true;
    }
}
