/*
 * Refreshes the stored profile of the logged-in user. With nobody logged in it returns at once;
 * otherwise it fetches the user's info by id through the login manager and works only with a
 * non-null body.
 */
package com.renbetro.mall.main.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;

import javax.inject.Inject;

/**
 * <p>
 * 刷新用户状态的 Model
 *
 */
public class RefreshUserInfoModel {

    @Inject
    LoginManager loginManager;

    @Inject
    AccountManager accountManager;

    @Inject
    public RefreshUserInfoModel() {
    }

    /**
     * 刷新用户状态
     */
    public void refreshUserInfo() {
        boolean isLogin = accountManager.isLogin();
        if (!isLogin) {
            return;
        }
        UserDO loginUser = accountManager.getLoginUser();
        HttpResult<UserDO> userBody = loginManager.getUserInfo(loginUser.getUserId());
        UserDO newUser = userBody.getBody();
        if (newUser == null) {
            return;
        }
        // The fresh user is stamped as logged in with the current time, set as the account
        // manager's login user, then saved through the login manager; a null body leaves both
        // untouched.
        newUser.setIsLogin(1);
        newUser.setLatestLoginTime(System.currentTimeMillis());
        accountManager.setLoginUser(newUser);
        loginManager.saveUser(newUser);
    }
}
