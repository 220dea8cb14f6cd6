/*
 * Forwards a phone-binding request to LoginManager. It passes the caller's seven values through in
 * order and supplies an empty string as the fourth argument, between phone and authToken.
 */
package com.renbetro.mall.login.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.manager.LoginManager;

import javax.inject.Inject;

public class PhoneBindModel {
  @Inject LoginManager loginManager;
  @Inject public PhoneBindModel() {
  }
  public HttpResult<UserDO> bindPhone(String logo, String nickName, String phone, String authToken,
      String code, String channel, String unionId) {
      return loginManager.bindPhone(logo, nickName, phone, "", authToken, code, channel, unionId);
  }
}
