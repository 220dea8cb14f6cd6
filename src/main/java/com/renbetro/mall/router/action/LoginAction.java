/*
 * Targets LoginActivity through BaseIntentAction, but skips the inherited execute entirely when
 * loginController reports that the user is already logged in.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.router.action.base.BaseIntentAction;

import javax.inject.Inject;

public class LoginAction extends BaseIntentAction {

    @Inject
    LoginController loginController;

    /**
     * Injection here sets loginController, which execute needs before it can decide whether to
     * proceed.
     */
    public LoginAction() {
        MallApp.getBeanComponent().inject(this);
    }

    @Override
    protected Class getTargetClass() {
        return LoginActivity.class;
    }

    @Override
    public void execute() {
        if (loginController.isLogin()) {
            return;
        }

        super.execute();
    }
}
