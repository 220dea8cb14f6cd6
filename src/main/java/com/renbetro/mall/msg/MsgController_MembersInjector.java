package com.renbetro.mall.msg;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.msg.manager.IMManager;
import com.renbetro.mall.msg.manager.MsgListManager;
import com.renbetro.mall.msg.manager.PushManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds four providers and, on injectMembers, copies one value from each into the matching field
 * of a MsgController. The fields are filled in a fixed order: message list manager, IM manager,
 * account manager, push manager. Each provider is asked once per injection. create is only a
 * static entry point to the constructor.
 */
public final class MsgController_MembersInjector implements MembersInjector<MsgController> {
  private final Provider<MsgListManager> msgListManagerProvider;
  private final Provider<IMManager> imManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<PushManager> pushManagerProvider;

  public MsgController_MembersInjector(
      Provider<MsgListManager> msgListManagerProvider,
      Provider<IMManager> imManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PushManager> pushManagerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException later, at injection time.
    assert msgListManagerProvider != null;
    this.msgListManagerProvider = msgListManagerProvider;
    assert imManagerProvider != null;
    this.imManagerProvider = imManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public void injectMembers(MsgController instance) {
    // A null target fails before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider's get throws, the fields after it stay unset, because the assignments run in
    // sequence.
    instance.msgListManager = msgListManagerProvider.get();
    instance.imManager = imManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.pushManager = pushManagerProvider.get();
  }

  public static MembersInjector<MsgController> create(
      Provider<MsgListManager> msgListManagerProvider,
      Provider<IMManager> imManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PushManager> pushManagerProvider) {
    return new MsgController_MembersInjector(
        msgListManagerProvider, imManagerProvider, accountManagerProvider, pushManagerProvider);
  }
}
