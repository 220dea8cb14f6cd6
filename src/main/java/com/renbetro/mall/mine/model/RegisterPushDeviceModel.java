/*
 * Registers the current user with PushManager and returns that user's id as text.
 */
package com.renbetro.mall.mine.model;

import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.msg.manager.PushManager;

import javax.inject.Inject;

public class RegisterPushDeviceModel {

    @Inject
    AccountManager accountManager;

    @Inject
    PushManager pushManager;

    @Inject
    public RegisterPushDeviceModel() {
    }

    public String registerPushDevice() {
        // Concatenating with an empty string turns the long id into decimal text, for example 1024
        // becomes "1024".
        String userId = "" + accountManager.getCurrentUser().getUserId();
        pushManager.registerPush(userId, "", 0.0, 0.0);
        return userId;
    }

}
