/*
 * Fetches share information and short links through ShareManager inside HttpRunnable tasks queued
 * with submitTask. It then posts each HttpResult's body, together with the result itself, on the
 * default EventBus.
 */
package com.renbetro.mall.main;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.main.entity.ShareDO;
import com.renbetro.mall.main.entity.ShortUrlDO;
import com.renbetro.mall.main.event.ShareInfoEvent;
import com.renbetro.mall.main.event.ShortUrlEvent;
import com.renbetro.mall.main.manager.ShareManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ShareController extends BaseController {


    @Inject
    ShareManager shareManager;


    @Inject
    public ShareController() {

    }

    public void loadShareInfo(final int type) {
        submitTask("getShareInfo", new HttpRunnable() {
            @Override
            public void run() {
                // type is forwarded to fetchShareInfo unchanged; the event does not carry it.
                HttpResult<ShareDO> shareDOHttpResult = shareManager.fetchShareInfo(type);
                EventBus.getDefault().post(new ShareInfoEvent(shareDOHttpResult.getBody(), shareDOHttpResult));
            }
        });
    }

    public void createShortUrl(final String url, final int requestId) {
        submitTask("createShareShortUrl", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<ShortUrlDO> shortUrlDOHttpResult = shareManager.createShortUrl(url);
                // requestId never reaches the manager; it is copied into the ShortUrlEvent so a
                // subscriber can tell which createShortUrl call a reply answers.
                EventBus.getDefault().post(new ShortUrlEvent(shortUrlDOHttpResult.getBody(), shortUrlDOHttpResult, requestId));
            }
        });
    }
}
