/*
 * Opens FriendsHelpFragment for the routed URL when the user is logged in, sends logged-out users
 * to LoginActivity instead, and records a tracking event only after the fragment has been shown.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.fragment.FriendsHelpFragment;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.action.base.TaoqiAction;

import javax.inject.Inject;

public class FaceShareAction extends TaoqiAction {

    @Inject
    LoginController loginController;

    /**
     * Asks the app's bean component to inject this instance so that loginController is set before
     * execute reads it.
     */
    public FaceShareAction() {
        MallApp.getBeanComponent().inject(this);
    }

    @Override
    public void execute() {
        if (!loginController.isLogin()) {
            Router.route(context, LoginActivity.class);
            return;
        }

        // Without a FragmentActivity there is no support fragment manager to show the fragment in,
        // so execute ends here silently.
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        Uri shareUri = Uri.parse(url);
        FriendsHelpFragment.show(context, ((TaoqiActivity) context).getSupportFragmentManager(), shareUri);

        ActionEventUtil.onEventWithTrack(context, "170013");
    }
}
