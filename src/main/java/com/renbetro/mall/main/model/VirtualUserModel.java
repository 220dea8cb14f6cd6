/*
 * Logs a user in by phone number through the login manager and answers account questions by
 * delegating to the account manager.
 */
package com.renbetro.mall.main.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;

import javax.inject.Inject;

/**
 * 虚拟手机号登录
 *
 */
public class VirtualUserModel {

    @Inject
    AccountManager accountManager;

    @Inject
    LoginManager loginManager;

    @Inject
    public VirtualUserModel() {
    }

    /**
     * 虚拟号码登录
     *
     * @param phoneNo 手机号
     * @return 登录结果
     */
    public HttpResult<UserDO> loginVirtualUser(String phoneNo) {
        HttpResult<UserDO> userInfo = loginManager.loginVirtual(phoneNo);
        // The user is saved only when a body exists and the status code is exactly 200; for
        // example a 500, or a 200 with an empty body, skips saving.
        if (userInfo.getBody() != null && 200 == userInfo.getStatusCode()) {
            UserDO user = userInfo.getBody();
            loginManager.saveVirtualUser(user);
        }
        // getUser(true) runs whatever the login outcome, and the raw result is returned so callers
        // can read the status and body themselves.
        accountManager.getUser(true);
        return userInfo;
    }

    /**
     * 是否处于虚拟登录状态
     *
     * @return 是否处于虚拟登录
     */
    public boolean isVirtualUser() {
        // Decided wholly by the account manager's hasCachedUser.
        return accountManager.hasCachedUser();
    }

    /**
     * 获取当前 UserDO 信息
     *
     * @return 当前 UserDO
     */
    public UserDO getCurrentUser() {
        return accountManager.getCurrentUser();
    }
}
