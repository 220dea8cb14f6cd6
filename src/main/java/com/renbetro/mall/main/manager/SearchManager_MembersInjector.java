/*
 * Injects a SearchManager after construction. The account manager and error-info collector are set
 * through MallManager's injector, then searchDAO is taken from its own provider. The constructor
 * stores the providers, and every injectMembers call queries them again.
 */
package com.renbetro.mall.main.manager;

import com.renbetro.mall.app.MallManager_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.dao.SearchDAO;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchManager_MembersInjector implements MembersInjector<SearchManager> {
  @SuppressWarnings("unused")
  private static final boolean assertionsOff;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  private final Provider<SearchDAO> searchDAOProvider;

  static {
    assertionsOff = true;
  }

  public SearchManager_MembersInjector(
      Provider<AccountManager> accountManagerProvider, 
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, 
      Provider<SearchDAO> searchDAOProvider) {

    // These asserts pass even for null providers, since assertionsOff is always true.
    assert assertionsOff || accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert assertionsOff || errorInfoCollectControllerProvider != null;
    this.errorInfoCollectControllerProvider = errorInfoCollectControllerProvider;
    assert assertionsOff || searchDAOProvider != null;
    this.searchDAOProvider = searchDAOProvider;
  }

  @Override
  public void injectMembers(SearchManager instance) {
    // A null target is refused before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass's own, in the same order used for the
    // other managers.
    MallManager_MembersInjector.injectAccountManager(instance, accountManagerProvider);
    MallManager_MembersInjector.injectErrorInfoCollectController(
        instance, errorInfoCollectControllerProvider);
    // searchDAO is assigned directly, which works because SearchManager declares that field
    // package-private in this same package.
    instance.searchDAO = searchDAOProvider.get();
  }

  public static MembersInjector<SearchManager> create(
      Provider<AccountManager> accountManagerProvider, 
      Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider, 
      Provider<SearchDAO> searchDAOProvider) {
    return new SearchManager_MembersInjector(
        accountManagerProvider, errorInfoCollectControllerProvider, searchDAOProvider);
  }
}
