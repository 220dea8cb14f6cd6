/*
 * Callbacks through which login code reports failure, completion, success and user updates to a
 * view.
 */
package com.renbetro.mall.login.view;

import com.renbetro.mall.login.entity.UserDO;

public interface IUserLoginView {

    void onLoginError(String msg);
    void onLoginEnd();
    void onLoginSuccess(UserDO userDO);
    void onUserUpdated(UserDO userDO);
    public void getBitmap();
}
