package com.renbetro.mall.msg;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.msg.entity.IMTokenDO;
import com.renbetro.mall.msg.entity.MsgCategoryDO;
import com.renbetro.mall.msg.entity.SystemMsgDO;
import com.renbetro.mall.msg.event.IMTokenEvent;
import com.renbetro.mall.msg.event.MsgCategoryEvent;
import com.renbetro.mall.msg.event.RefreshUnReadMsgEvent;
import com.renbetro.mall.msg.event.SystemMsgEvent;
import com.renbetro.mall.msg.event.UnReadMsgEvent;
import com.renbetro.mall.msg.manager.IMManager;
import com.renbetro.mall.msg.manager.MsgListManager;
import com.renbetro.mall.msg.manager.PushManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 消息：分类和未读数、系统消息、阅读状态和 IM token
 */
@Singleton
public class MsgController extends BaseController {

    @Inject
    MsgListManager msgListManager;

    @Inject
    IMManager imManager;

    @Inject
    AccountManager accountManager;

    @Inject
    PushManager pushManager;

    @Inject
    public MsgController() {
    }

    /**
     * 消息都按用户取，还没有用户（虚拟用户未建立）时不请求
     */
    private boolean hasUser() {
        return accountManager.getCurrentUser() != null;
    }

    private int countUnread(List<MsgCategoryDO> categories) {
        int total = 0;
        if (categories != null) {
            for (MsgCategoryDO category : categories) {
                total += Math.max(category.getUnread(), 0);
            }
        }
        return total;
    }

    /**
     * 拉取服务端分类并保存，然后以本地分类的未读数之和发出 UnReadMsgEvent
     */
    public void loadUnreadCount() {
        runTask("loadUnreadCount", new Runnable() {
            @Override
            public void run() {
                if (!hasUser()) {
                    return;
                }
                HttpResult<List<MsgCategoryDO>> result = msgListManager.fetchMsgCategories();
                if (result.isSuccess() && result.getBody() != null) {
                    msgListManager.saveCategories(result.getBody());
                }
                EventBus.getDefault().post(new UnReadMsgEvent(countUnread(msgListManager.getLocalCategories())));
            }
        });
    }

    /**
     * 消息分类：先发本地缓存，再发服务端结果
     */
    public void loadMsgCategories() {
        submitTask("loadMsgCategories", new Runnable() {
            @Override
            public void run() {
                if (!hasUser()) {
                    return;
                }
                List<MsgCategoryDO> local = msgListManager.getLocalCategories();
                if (local != null && !local.isEmpty()) {
                    EventBus.getDefault().post(new MsgCategoryEvent(local, null));
                }
                HttpResult<List<MsgCategoryDO>> result = msgListManager.fetchMsgCategories();
                List<MsgCategoryDO> categories = result.getBody();
                if (result.isSuccess() && categories != null) {
                    msgListManager.saveCategories(categories);
                    categories = msgListManager.getLocalCategories();
                }
                EventBus.getDefault().post(new MsgCategoryEvent(categories, result));
                EventBus.getDefault().post(new UnReadMsgEvent(countUnread(msgListManager.getLocalCategories())));
            }
        });
    }

    /**
     * 推送到达（isClick 为 false）时未读数加一，点击时减一；推送的这几步按先后顺序执行，重新计算未读数时已读状态已经更新
     */
    public void refreshCategoryUnread(final String categoryCode, final boolean isClick) {
        runTask("refreshCategoryUnread", new Runnable() {
            @Override
            public void run() {
                msgListManager.updateUnreadCount(categoryCode, isClick);
                EventBus.getDefault().post(new RefreshUnReadMsgEvent());
            }
        });
    }

    public void updatePushReadStatus(final String pushMessageId) {
        runTask("updatePushReadStatus", new Runnable() {
            @Override
            public void run() {
                msgListManager.updatePushReadStatus(pushMessageId);
            }
        });
    }

    /**
     * 某分类下的系统消息
     */
    public void loadSystemMsgs(final String categoryCode) {
        submitTask("loadSystemMsgs", new Runnable() {
            @Override
            public void run() {
                if (!hasUser()) {
                    return;
                }
                HttpResult<List<SystemMsgDO>> result = msgListManager.fetchSystemMsgList(categoryCode);
                EventBus.getDefault().post(new SystemMsgEvent(result.getBody(), result));
            }
        });
    }

    /**
     * 把未读的消息标为已读，成功后重新计算未读数
     */
    public void markMsgsRead(List<SystemMsgDO> messages) {
        final List<Integer> ids = new ArrayList<>();
        if (messages != null) {
            for (SystemMsgDO msg : messages) {
                if (msg.getReadStatus() == 0) {
                    ids.add((int) msg.getId());
                }
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        submitTask("markMsgsRead", new Runnable() {
            @Override
            public void run() {
                HttpResult result = msgListManager.updateReadStatus(ids);
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new RefreshUnReadMsgEvent());
                }
            }
        });
    }

    /**
     * IM token，结果为 IMTokenEvent
     */
    public void loadImToken() {
        submitTask("loadImToken", new Runnable() {
            @Override
            public void run() {
                HttpResult<IMTokenDO> result = imManager.fetchIMToken(false);
                EventBus.getDefault().post(new IMTokenEvent(result.getBody(), result));
            }
        });
    }
}
