/*
 * Starts the activity returned by getTargetClass. The intent carries the route's callback ID when
 * one is present and always carries the uri under "schemeUri". A missing target class throws
 * IllegalStateException.
 */
package com.renbetro.mall.router.action.base;

import android.content.Intent;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.router.Router;

/**
 * 路由之后要跳转到activity的动作，通过目标类工作
 */
public abstract class BaseIntentAction extends TaoqiAction {

    protected abstract Class getTargetClass();

    /**
     * 做进一步准备的地方，可以在这个地方取到目标的Uri参数等
     * @param intent 已经有了各种基本参数，如uri等
     * @param uri 打开的uri地址
     */
    protected void prepareIntent(Intent intent, String uri) {

    }

    @Override
    public void execute() {
        if (getTargetClass() == null) {
            throw new IllegalStateException("Can not do intent action with target class");
        }

        Intent intent = new Intent(context, getTargetClass());
        // 存在回调ID时一并传递
        if (StringUtils.isNotEmpty(callbackId)) {
            intent.putExtra(Router.EXTRA_CALLBACK_ID, callbackId);
        }

        // 默认把uri参数传递过去
        intent.putExtra("schemeUri", uri);

        // prepareIntent runs after the callback ID and "schemeUri" extras are added, so overrides
        // can read or replace them before the activity starts.
        prepareIntent(intent, uri);
        context.startActivity(intent);
    }
}
