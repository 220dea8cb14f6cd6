package com.renbetro.mall.app;

import android.content.Context;
import android.content.Intent;

import com.renbetro.mall.R;
import com.renbetro.mall.app.util.BadgeUtil;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.msg.MsgController;
import com.renbetro.mall.msg.event.UnReadMsgEvent;

import de.greenrobot.event.EventBus;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import javax.inject.Inject;

/**
 * Registers with EventBus on each push so the unread-count reply can update the launcher badge,
 * then unregisters.
 */
public class IMPushMessageReceiver extends PushMessageReceiver {
    @Inject
    MsgController msgController;
    private Context context;

    public IMPushMessageReceiver() {
        // Injected at construction. getBeanComponent builds the component on first use if needed.
        MallApp.getBeanComponent().inject(this);
    }

    public void onEventMainThread(UnReadMsgEvent event) {
        // context is only set when a notification is clicked. After a plain arrival the event is
        // ignored and the receiver stays registered.
        if(this.context != null) {
            // Zero sets a zero count. Negative counts reset the badge instead.
            if(event.unReadCount >= 0) {
                BadgeUtil.setBadgeCount(this.context, event.unReadCount, R.mipmap.ic_launcher);
            } else {
                BadgeUtil.resetBadgeCount(this.context, R.mipmap.ic_launcher);
            }

            if(EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

        }
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The count comes back later as UnReadMsgEvent, handled by onEventMainThread on the main
        // thread.
        this.msgController.loadUnreadCount();
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        this.context = context;
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        try {
            Intent intent = new Intent(context, MainActivity.class);
            // A new task is needed when starting an activity from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.msgController.loadUnreadCount();
        return false;
    }
}
