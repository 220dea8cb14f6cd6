/*
 * Targets ImageBrowserActivity through BaseIntentAction, and after the base preparation sets the
 * routed URI string, parsed with Uri.parse, as the Intent's data.
 */
package com.renbetro.mall.router.action;

import android.content.Intent;
import android.net.Uri;

import com.renbetro.mall.main.activity.ImageBrowserActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;

public class ImageBrowserAction extends BaseIntentAction {
    @Override
    protected Class getTargetClass() {
        return ImageBrowserActivity.class;
    }

    @Override
    protected void prepareIntent(Intent intent, String uri) {
        super.prepareIntent(intent, uri);
        intent.setData(Uri.parse(uri));
    }
}
