/*
 * Forwards a verify-code request for a phone number and an action code to the injected
 * LoginManager and returns its HttpResult as is.
 */
package com.renbetro.mall.login.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.entity.VerifyDO;
import com.renbetro.mall.login.manager.LoginManager;

import javax.inject.Inject;

public class ObtainVerifyCodeModel {
  @Inject LoginManager loginManager;
  @Inject public ObtainVerifyCodeModel() {
  }

  public HttpResult<VerifyDO> requestVerifyCode(String phone, int action) {
    return loginManager.getVerifyCode(phone, action);
  }
}
