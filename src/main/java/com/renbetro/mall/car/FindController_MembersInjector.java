/*
 * Fills FindController's @Inject fields from providers. The constructor keeps one Provider per
 * field, and each injectMembers call asks every provider for a value again, so whether instances
 * share a manager depends on what each provider returns. create is the static way to build this
 * injector.
 */
package com.renbetro.mall.car;

import com.renbetro.mall.car.manager.FindManager;
import com.renbetro.mall.login.manager.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindController_MembersInjector implements MembersInjector<FindController> {
  private final Provider<FindManager> findManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;

  public FindController_MembersInjector(
      Provider<FindManager> findManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider goes
    // unnoticed here and fails later at get().
    assert findManagerProvider != null;
    this.findManagerProvider = findManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(FindController instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.findManager = findManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<FindController> create(
      Provider<FindManager> findManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new FindController_MembersInjector(findManagerProvider, accountManagerProvider);
  }
}
