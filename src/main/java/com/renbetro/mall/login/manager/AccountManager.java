/*
 * Keeps two in-memory user slots backed by LoginDAO: the current user, read through getUser, and
 * the logged-in user, read through getLoginUser and cleared by logout. Each getter queries the DAO
 * only while its slot is null, so a null DAO result makes the next call query again.
 */
package com.renbetro.mall.login.manager;

import com.renbetro.mall.login.dao.LoginDAO;
import com.renbetro.mall.login.entity.UserDO;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountManager {

    public UserDO cachedUser;
    private UserDO loginUser;
    private UserDO queriedUser;

    @Inject
    LoginDAO loginDAO;

    @Inject
    public AccountManager() {
    }

    public UserDO getUser(boolean forceCache) {
        // With forceCache true, the DAO is read again even when a user is already cached; with
        // false, the cached user is returned unless the slot is empty.
        if (cachedUser == null || forceCache) {
            cachedUser = loginDAO.queryCurrentUser();
        }
        return cachedUser;
    }

    public void setLoginUser(UserDO loginUser) {
        this.loginUser = loginUser;
    }

    public boolean isLogin() {
        return getLoginUser() != null;
    }

    public boolean hasCachedUser(){
        return (getCurrentUser() != null);
    }

    /**
     * 获取当前使用用户
     */
    public UserDO getCurrentUser() {
        return getUser(false);
    }

    /**
     * 获取登录用户
     */
    public UserDO getLoginUser() {
        if (loginUser == null) {
            loadLoginUser();
        }
        return loginUser;
    }

    public UserDO queryUser() {
        queriedUser = loginDAO.queryLatestNonCurrentUser();
        return queriedUser;
    }

    public void loadLoginUser() {
        UserDO udo = loginDAO.queryLoggedInUser();
        if (udo != null) {
            setLoginUser(udo);
        }
    }


    public void logout() {
        // Uses the field directly rather than getLoginUser, so a login user must already be
        // loaded, or this throws NullPointerException.
        loginUser.setIsLogin(0);
        loginUser.setLatestLoginTime(System.currentTimeMillis());
        loginDAO.saveUser(loginUser);
        loginUser = null;
    }


}
