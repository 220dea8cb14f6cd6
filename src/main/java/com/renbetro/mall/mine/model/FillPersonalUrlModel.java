/*
 * Looks up the acting user's id and asks MineManager for the personal fill-in URL result, passing
 * the caller's user type and template type through unchanged.
 */
package com.renbetro.mall.mine.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.mine.entity.AliyunZhimaDo;
import com.renbetro.mall.mine.manager.MineManager;

import javax.inject.Inject;

public class FillPersonalUrlModel {

    @Inject
    AccountManager accountManager;
    @Inject
    MineManager mineManager;

    @Inject
    public FillPersonalUrlModel() {
    }

    public HttpResult<AliyunZhimaDo> getPersonalUrl(int userType, int templateType) {
        //获取userID
        long userId;
        // A logged-in session takes the id from the login user; otherwise the current user's id is
        // used.
        if (accountManager.isLogin()) {
            userId = accountManager.getLoginUser().getUserId();
        } else {
            userId = accountManager.getCurrentUser().getUserId();
        }

        return mineManager.getFillPersonalUrl(userId, userType, templateType);
    }
}
