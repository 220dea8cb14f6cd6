/*
 * A Dagger MembersInjector that assigns ErrorInfoCollectController's ErrorInfoDAO and
 * AccountManager from two providers. It rejects a null instance with a NullPointerException and
 * asserts at construction that the providers are non-null.
 */
package com.renbetro.mall.statistics;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.statistics.dao.ErrorInfoDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorInfoCollectController_MembersInjector
    implements MembersInjector<ErrorInfoCollectController> {
  private final Provider<ErrorInfoDAO> errorInfoDAOProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public ErrorInfoCollectController_MembersInjector(
      Provider<ErrorInfoDAO> errorInfoDAOProvider, Provider<AccountManager> accountManagerProvider) {
    assert errorInfoDAOProvider != null;
    this.errorInfoDAOProvider = errorInfoDAOProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<ErrorInfoCollectController> create(
      Provider<ErrorInfoDAO> errorInfoDAOProvider, Provider<AccountManager> accountManagerProvider) {
    return new ErrorInfoCollectController_MembersInjector(errorInfoDAOProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(ErrorInfoCollectController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.errorInfoDAO = errorInfoDAOProvider.get();
    // Both fields must be set before any task calls buildErrorInfo, because that method reads
    // accountManager directly.
    instance.accountManager = accountManagerProvider.get();
  }
}
