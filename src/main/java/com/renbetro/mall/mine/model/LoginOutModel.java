/*
 * Logs the user out by handing the call straight to the injected AccountManager.
 */
package com.renbetro.mall.mine.model;

import com.renbetro.mall.login.manager.AccountManager;

import javax.inject.Inject;

public class LoginOutModel {

    @Inject
    AccountManager accountManager;

    @Inject
    public LoginOutModel() {
    }

    public void logOut() {
        accountManager.logout();
    }
}
