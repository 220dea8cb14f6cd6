/*
 * TaoqiPusher for Huawei's push agent. register requests a token, and setAlias sends the alias as
 * a tag under the key "alias". clearNotification does nothing, and parseMessage always returns
 * null, so TaoqiPushManager never broadcasts messages through this pusher.
 */
package com.renbetro.push.huawei;

import android.content.Context;

import com.huawei.android.pushagent.api.PushException;
import com.huawei.android.pushagent.api.PushManager;
import com.renbetro.push.TaoqiPushDO;
import com.renbetro.push.TaoqiPusher;

import java.util.HashMap;
import java.util.Map;

public class HuaweiPusher implements TaoqiPusher {

    @Override
    public void register(Context context) {
        PushManager.requestToken(context);
    }

    @Override
    public void clearNotification(Context context, int notificationId) {

    }

    @Override
    public void setAlias(Context context, String alias) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("alias", alias);
        try {
            // A PushException is printed here, not passed on to the caller.
            PushManager.setTags(context, paramMap);
        } catch (PushException e) {
            e.printStackTrace();
        }
    }

    @Override
    public TaoqiPushDO parseMessage(Context context, Object pushMessage) {
        return null;
    }
}
