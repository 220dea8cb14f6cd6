/*
 * Opens VerifyUserActivity for the Alipay certification callback route and passes the full
 * callback URL as the intent data, so the screen can read its query.
 */
package com.renbetro.mall.router.action;

import android.content.Intent;
import android.net.Uri;

import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;

public class AlipayVerifyCallbackAction extends BaseIntentAction {

    @Override
    protected Class getTargetClass() {
        return VerifyUserActivity.class;
    }

    @Override
    protected void prepareIntent(Intent intent, String url) {
        super.prepareIntent(intent, url);
        intent.setData(Uri.parse(url));
    }
}
