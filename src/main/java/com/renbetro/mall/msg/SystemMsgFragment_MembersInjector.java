/*
 * Fills SystemMsgFragment's msgController field from a Provider. Each injectMembers call takes a
 * new get() from the provider, so whether fragments share one controller depends on that provider.
 */
package com.renbetro.mall.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMsgFragment_MembersInjector implements MembersInjector<SystemMsgFragment> {
  private final Provider<MsgController> msgControllerProvider;

  public SystemMsgFragment_MembersInjector(Provider<MsgController> msgControllerProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider fails later, at
    // injectMembers.
    assert msgControllerProvider != null;
    this.msgControllerProvider = msgControllerProvider;
  }

  @Override
  public void injectMembers(SystemMsgFragment instance) {
    if (instance == null) {
      // A null instance is rejected before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgController = msgControllerProvider.get();
  }

  public static MembersInjector<SystemMsgFragment> create(Provider<MsgController> msgControllerProvider) {
    return new SystemMsgFragment_MembersInjector(msgControllerProvider);
  }
}
