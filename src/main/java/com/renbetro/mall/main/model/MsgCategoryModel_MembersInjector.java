/*
 * Sets the message list manager field of a MsgCategoryModel from a provider kept since
 * construction; the model's factory runs this right after building the model so getMsgCategories
 * has its manager.
 */
package com.renbetro.mall.main.model;

import com.renbetro.mall.msg.manager.MsgListManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgCategoryModel_MembersInjector implements MembersInjector<MsgCategoryModel> {
  private final Provider<MsgListManager> msgListManagerProvider;

  public MsgCategoryModel_MembersInjector(Provider<MsgListManager> msgListManagerProvider) {
    assert msgListManagerProvider != null;
    this.msgListManagerProvider = msgListManagerProvider;
  }

  @Override
  public void injectMembers(MsgCategoryModel instance) {
    // Rejects a null target with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgListManager = msgListManagerProvider.get();
  }

  public static MembersInjector<MsgCategoryModel> create(Provider<MsgListManager> msgListManagerProvider) {
    return new MsgCategoryModel_MembersInjector(msgListManagerProvider);
  }
}
