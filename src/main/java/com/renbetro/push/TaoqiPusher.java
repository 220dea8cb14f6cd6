package com.renbetro.push;

import android.content.Context;

/**
 * 平台无关的 pusher。
 */
public interface TaoqiPusher {
    /**
     * 针对不同的推送平台来初始化
     */
    void register(Context context);

    /**
     * 清除对应id的通知
     */
    void clearNotification(Context context, int notificationId);

    /**
     * 设置推送的有效targetUid
     */
    void setAlias(Context context, String targetUid);

    /**
     * 解析推送过来的内容，并返回 TaoqiPushDO 对象。
     */
    TaoqiPushDO parseMessage(Context context, Object pushMessage);
}
