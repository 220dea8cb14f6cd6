/*
 * Routes logged-in users to an in-app page URL whose URL-encoded param holds the JSON
 * {"screenName":"WorkHomeScreen"}, and sends logged-out users to LoginActivity instead.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.action.base.TaoqiAction;

import java.net.URLEncoder;

import javax.inject.Inject;

import org.json.JSONObject;

public class MakeMoneyAction extends TaoqiAction {

    @Inject
    LoginController loginController;

    /**
     * The bean component fills loginController here, before execute reads it.
     */
    public MakeMoneyAction() {
        MallApp.getBeanComponent().inject(this);
    }

    @Override
    public void execute() {
        try {
            if (!loginController.isLogin()) {
                Router.route(context, LoginActivity.class);
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("screenName", "WorkHomeScreen");

            // URLEncoder.encode without a charset uses the platform default encoding;
            // {"screenName":"WorkHomeScreen"} becomes
            // %7B%22screenName%22%3A%22WorkHomeScreen%22%7D in the query.
            String pageUrl = "renbetro://rn/root/vc?param=" + URLEncoder.encode(jsonObject.toString());
            Router.route(context, pageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
