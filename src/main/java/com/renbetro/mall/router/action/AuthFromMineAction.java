/*
 * Opens user verification from the mine page with entrance 1 and orderId 0. A user who is not
 * logged in is sent to LoginActivity instead, and the verify screen is not opened for that URL.
 */
package com.renbetro.mall.router.action;

import android.content.Intent;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.action.base.BaseIntentAction;

import javax.inject.Inject;

public class AuthFromMineAction extends BaseIntentAction {

    @Inject
    LoginController loginController;

    /**
     * Injection runs in the constructor, which the handler calls through newInstance, so
     * loginController is set before execute reads it.
     */
    public AuthFromMineAction() {
        MallApp.getBeanComponent().inject(this);
    }

    @Override
    protected Class getTargetClass() {
        return VerifyUserActivity.class;
    }

    @Override
    protected void prepareIntent(Intent intent, String url) {
        super.prepareIntent(intent, url);
        intent.putExtra("entrance", 1);
        intent.putExtra("orderId", 0);
    }

    @Override
    public void execute() {
        if (!loginController.isLogin()) {
            Router.startActivity(context, LoginActivity.class);
        } else {
            super.execute();
        }
    }
}
