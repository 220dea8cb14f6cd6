/*
 * Fills a ShareController's shareManager from the provider captured at construction, with one
 * provider call per injectMembers.
 */
package com.renbetro.mall.main;

import com.renbetro.mall.main.manager.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareController_MembersInjector implements MembersInjector<ShareController> {
  private final Provider<ShareManager> shareManagerProvider;

  public ShareController_MembersInjector(Provider<ShareManager> shareManagerProvider) {  
    // This assert guards against a null provider only when JVM assertions are enabled.
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  @Override
  public void injectMembers(ShareController instance) {
    // Null targets throw before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shareManager = shareManagerProvider.get();
  }

  public static MembersInjector<ShareController> create(Provider<ShareManager> shareManagerProvider) {
    return new ShareController_MembersInjector(shareManagerProvider);
  }
}
