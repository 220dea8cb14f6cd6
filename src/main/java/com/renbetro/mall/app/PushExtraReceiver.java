/*
 * Handles push notification broadcasts: each one carries a parcelable push object and an isClick
 * flag. The receiver injects its message controller, refreshes the unread state of the push's
 * category, and then either opens the push's action URL through SchemeHandlerActivity (on a click)
 * or shows an in-app toast (on arrival while the app is in the foreground). It also registers
 * itself on EventBus. An UnReadMsgEvent then updates the launcher badge and unregisters it, which
 * ends the cycle that onReceive started.
 */
package com.renbetro.mall.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.app.util.BadgeUtil;
import com.renbetro.mall.main.activity.SchemeHandlerActivity;
import com.renbetro.mall.mine.widget.NewMsgToaster;
import com.renbetro.mall.msg.MsgController;
import com.renbetro.mall.msg.event.RefreshUnReadMsgEvent;
import com.renbetro.mall.msg.event.UnReadMsgEvent;
import com.renbetro.push.TaoqiPushDO;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * 接收PUSH SDK的通知
 */
public class PushExtraReceiver extends BroadcastReceiver {

    private static final String TAG = "PushExtraReceiver";

    @Inject MsgController msgController;

    /**
     * Kept from the last onReceive so the EventBus handlers, which run later on the main thread,
     * have a Context for the badge.
     */
    private Context context;

    @Override public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (intent == null) {
            return;
        }
        TaoqiPushDO pushDO = intent.getParcelableExtra("pushDO");
        if (pushDO == null) {
            return;
        }
        // Injection happens only after the intent and the push object have been checked, so a
        // broadcast without a push object leaves msgController unset.
        MallApp.getBeanComponent().inject(this);

        // Registration is guarded because the same receiver instance may already be registered
        // from an earlier broadcast that has not yet received its UnReadMsgEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        boolean isClick = intent.getBooleanExtra("isClick", false);
        msgController.refreshCategoryUnread(pushDO.getCategoryCode(), isClick);

        // A click is acted on only when the push has a non-empty action URL. The message is marked
        // read first, and then the URL is opened. The target activity is told whether the app was
        // already in the foreground.
        if (isClick) {
            //点击push;
            if (StringUtils.isNotEmpty(pushDO.getActionUrl())) {
                markMessageRead("" + pushDO.getMessageId());
                Intent targetIntent = new Intent(context, SchemeHandlerActivity.class);
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                targetIntent.setData(Uri.parse(pushDO.getActionUrl()));
                targetIntent.putExtra("isForeground", AppUtils.isAppInForeground(context));
                context.startActivity(targetIntent);
            }
        } else {
            //通知提示
            if (AppUtils.isAppInForeground(context)) {
                NewMsgToaster.show(context);
            }
        }
    }

    /**
     * Any failure while updating the read status is printed and swallowed, so it cannot stop the
     * click from opening the target activity.
     */
    private void markMessageRead(String messageId) {
        try {
            if (StringUtils.isEmpty(messageId)) {
                return;
            }
            if (msgController == null) {
                return;
            }
            msgController.updatePushReadStatus(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the unread count when asked. The count arrives later as an UnReadMsgEvent, which the
     * handler below consumes.
     */
    public void onEventMainThread(RefreshUnReadMsgEvent event) {
        msgController.loadUnreadCount();
    }

    //未读通知数量
    public void onEventMainThread(UnReadMsgEvent messageEvent) {
        if (context == null) {
            return;
        }
        // A count of zero or more is shown as the badge, for example 3 shows 3. A negative count
        // clears the badge instead.
        if (messageEvent.unReadCount >= 0) {
            BadgeUtil.setBadgeCount(context, messageEvent.unReadCount, R.mipmap.ic_launcher);
        } else {
            BadgeUtil.resetBadgeCount(context, R.mipmap.ic_launcher);
        }

        // Unregistering here means the receiver handles only one badge update per registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
