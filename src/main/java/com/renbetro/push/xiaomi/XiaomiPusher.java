/*
 * TaoqiPusher backed by the MiPush SDK. register calls MiPushClient.registerPush only in the main
 * app process, but routes SDK logging to logcat in every process. setAlias either sets one alias
 * or unsets all current ones. parseMessage turns the JSON held in a MiPushMessage's "content"
 * extra into a TaoqiPushDO.
 */
package com.renbetro.push.xiaomi;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renbetro.push.TaoqiPushDO;
import com.renbetro.push.TaoqiPusher;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XiaomiPusher implements TaoqiPusher {

    private static final String TAG = "XiaomiPusher";

    /**
     * Returns true when a running process has this process's pid and a name equal to the package
     * name. Extra processes have other names, such as package:remote, so this check returns false
     * in them.
     */
    private boolean isMainProcess(Context context) {
        List<ActivityManager.RunningAppProcessInfo> procList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String pkgName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo proc : procList) {
            if (proc.pid == myPid && pkgName.equals(proc.processName)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void register(Context context) {
        // 只在主进程中注册推送
        if (isMainProcess(context)) {
            MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        // Runs in every process, unlike the registration above, so MiPush log lines reach logcat
        // under the XiaomiPusher tag wherever the SDK runs.
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void log(String s) {
                Log.d(TAG, s);
            }

            @Override
            public void log(String s, Throwable throwable) {
                Log.d(TAG, s, throwable);
            }
        });
    }

    @Override
    public void clearNotification(Context context, int notificationId) {
        MiPushClient.clearNotification(context, notificationId);
    }

    @Override
    public void setAlias(Context context, String alias) {

        // A null or empty alias unsets each alias from MiPushClient.getAllAlias. A null list does
        // nothing.
        if (TextUtils.isEmpty(alias)) {
            List<String> aliases = MiPushClient.getAllAlias(context);
            if (aliases != null) {
                for (String oldAlias : aliases) {
                    MiPushClient.unsetAlias(context, oldAlias, null);
                }
            }
        } else {
            MiPushClient.setAlias(context, alias, null);
        }

    }

    @Override
    public TaoqiPushDO parseMessage(Context context, Object pushMessage) {
        // Returns null without parsing when the message is null, is not a MiPushMessage, has no
        // extra map, or has an empty "content" extra.
        if (pushMessage == null) {
            return null;
        }

        if (!(pushMessage instanceof MiPushMessage)) {
            return null;
        }

        Map<String, String> extraData = ((MiPushMessage) pushMessage).getExtra();
        if (extraData == null) {
            return null;
        }

        String content = extraData.get("content");
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        TaoqiPushDO tpdo = null;
        try {
            // The opt getters fill missing keys with defaults: "" for strings and 0 for numbers.
            // For example, content {"title":"Hi"} gives title "Hi", an empty actionUrl, time 0 and
            // messageId 0.
            JSONObject jsonObject = new JSONObject(content);
            tpdo = new TaoqiPushDO();
            tpdo.setActionUrl(jsonObject.optString("actionUrl"));
            tpdo.setCategoryCode(jsonObject.optString("categoryCode"));
            tpdo.setBizId(jsonObject.optString("bizId"));
            tpdo.setContent(jsonObject.optString("content"));
            tpdo.setTime(jsonObject.optLong("time"));
            tpdo.setUnReadNum(jsonObject.optInt("unReadNum"));
            tpdo.setTitle(jsonObject.optString("title"));
            tpdo.setMessageId(jsonObject.optInt("messageId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tpdo;
    }
}
