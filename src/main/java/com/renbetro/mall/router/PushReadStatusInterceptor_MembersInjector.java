/*
 * Sets PushReadStatusInterceptor's msgController field from a Provider; create wraps the provider,
 * and each injectMembers call asks it again, so whether instances share one controller depends on
 * how the provider binds it.
 */
package com.renbetro.mall.router;

import com.renbetro.mall.msg.MsgController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushReadStatusInterceptor_MembersInjector
    implements MembersInjector<PushReadStatusInterceptor> {
  private final Provider<MsgController> msgControllerProvider;

  public PushReadStatusInterceptor_MembersInjector(Provider<MsgController> msgControllerProvider) {
    // Checked only when Java assertions are enabled.
    assert msgControllerProvider != null;
    this.msgControllerProvider = msgControllerProvider;
  }

  public static MembersInjector<PushReadStatusInterceptor> create(
      Provider<MsgController> msgControllerProvider) {
    return new PushReadStatusInterceptor_MembersInjector(msgControllerProvider);
  }

  @Override
  public void injectMembers(PushReadStatusInterceptor instance) {
    // A null target fails before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgController = msgControllerProvider.get();
  }
}
