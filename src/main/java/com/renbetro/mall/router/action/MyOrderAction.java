/*
 * Targets MyOrderActivity through BaseIntentAction, running the inherited execute only for a
 * logged-in user and routing everyone else to LoginActivity.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.order.activity.MyOrderActivity;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.action.base.BaseIntentAction;

import javax.inject.Inject;

public class MyOrderAction extends BaseIntentAction {

    @Inject
    LoginController loginController;

    /**
     * The bean component fills loginController here; execute reads it on every call.
     */
    public MyOrderAction() {
        MallApp.getBeanComponent().inject(this);
    }

    @Override
    protected Class getTargetClass() {
        return MyOrderActivity.class;
    }

    @Override
    public void execute() {
        if (loginController.isLogin()) {
            super.execute();
        } else {
            // Unlike LoginAction, which returns silently, this branch actively sends the
            // logged-out user to the login screen.
            Router.route(context, LoginActivity.class);
        }
    }
}
