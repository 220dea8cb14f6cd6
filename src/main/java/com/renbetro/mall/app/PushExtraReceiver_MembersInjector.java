/*
 * Dagger member injector for PushExtraReceiver: it copies one MsgController from its provider into
 * the receiver's field. The static create method is the factory used to obtain an instance.
 */
package com.renbetro.mall.app;

import com.renbetro.mall.msg.MsgController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushExtraReceiver_MembersInjector implements MembersInjector<PushExtraReceiver> {
  private final Provider<MsgController> msgControllerProvider;

  /**
   * The assert only runs when assertions are enabled, so a null provider is otherwise caught only
   * at the first injectMembers call.
   */
  public PushExtraReceiver_MembersInjector(Provider<MsgController> msgControllerProvider) {
    assert msgControllerProvider != null;
    this.msgControllerProvider = msgControllerProvider;    
  }

  public static MembersInjector<PushExtraReceiver> create(
      Provider<MsgController> msgControllerProvider) {    
      return new PushExtraReceiver_MembersInjector(msgControllerProvider);
  }

  /**
   * Fetches a new value from the provider on every injection, and a null instance is rejected with
   * a NullPointerException.
   */
  @Override
  public void injectMembers(PushExtraReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgController = msgControllerProvider.get();
  }
}
