/*
 * Lazily built singleton that, when a user is logged in or virtual, asks the message controller
 * for an IM token. When the token event arrives on the main thread, it connects the IM client and
 * then stops listening.
 */
package com.renbetro.mall.main;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.msg.MsgController;
import com.renbetro.mall.msg.event.IMTokenEvent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.TaoqiIM;

import javax.inject.Inject;

public class InitDataController {

    private static InitDataController instance;
    @Inject
    MsgController msgController;
    @Inject
    LoginController loginController;

    private InitDataController() {
        MallApp.getBeanComponent().inject(this);
        // The isRegistered check avoids the EventBus error raised when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static InitDataController getInstance() {
        if (instance == null) instance = new InitDataController();
        return instance;
    }

    private void syncMessages() {
        if (!loginController.isLogin() && !loginController.isVirtual()) return;
        msgController.loadImToken();
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void init() {
        syncMessages();
    }

    public void onEventMainThread(IMTokenEvent event) {
        // An event without a token is ignored, and the controller stays registered for a later
        // one.
        if (event.imToken == null) return;
        TaoqiIM.connect(event.imToken.getToken());
        unregisterEventBus();
    }
}
