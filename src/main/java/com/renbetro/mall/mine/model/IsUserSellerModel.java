/*
 * Resolves the acting user's id and asks MineManager whether that user is a seller for the given
 * user type, returning the HTTP result as received.
 */
package com.renbetro.mall.mine.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.mine.entity.IsUserSellerDO;
import com.renbetro.mall.mine.manager.MineManager;

import javax.inject.Inject;

public class IsUserSellerModel {

    @Inject
    AccountManager accountManager;
    @Inject
    MineManager mineManager;

    @Inject
    public IsUserSellerModel() {
    }

    public HttpResult<IsUserSellerDO> getSellerStatus(int userType) {
        //获取userID
        long userId;
        // When logged in, the login user's id is used; otherwise the current user's id is used.
        if (accountManager.isLogin()) {
            userId = accountManager.getLoginUser().getUserId();
        } else {
            userId = accountManager.getCurrentUser().getUserId();
        }

        return mineManager.isUserSeller(userId, userType);
    }
}
