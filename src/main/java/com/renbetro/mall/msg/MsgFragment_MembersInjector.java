/*
 * Injects a MsgController from its provider into the msgController field of a MsgFragment; the
 * fragment must be injected before it uses the controller.
 */
package com.renbetro.mall.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgFragment_MembersInjector implements MembersInjector<MsgFragment> {
  private final Provider<MsgController> msgControllerProvider;

  public MsgFragment_MembersInjector(Provider<MsgController> msgControllerProvider) {
    assert msgControllerProvider != null;
    this.msgControllerProvider = msgControllerProvider;
  }

  @Override
  public void injectMembers(MsgFragment instance) {
    // A null fragment fails here, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, and the field takes whatever instance it returns.
    instance.msgController = msgControllerProvider.get();
  }

  public static MembersInjector<MsgFragment> create(Provider<MsgController> msgControllerProvider) {
    return new MsgFragment_MembersInjector(msgControllerProvider);
  }
}
