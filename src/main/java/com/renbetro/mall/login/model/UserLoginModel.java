/*
 * Offers the login presenter two operations. One is a code-based login sent through LoginManager
 * with the phone, the code and a user id. The other reads the stored current user through
 * AccountManager.
 */
package com.renbetro.mall.login.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;

import javax.inject.Inject;

public class UserLoginModel {
  @Inject
  LoginManager loginManager;
  @Inject
  AccountManager accountManager;

  @Inject
  public UserLoginModel() {
  }

  public HttpResult<UserDO> login(String phone, String code, long userId) {
    return loginManager.loginByCode(phone, code, userId);
  }

  public UserDO getCurrentUser() {
    return accountManager.queryUser();
  }
}
