/*
 * Targets RNContainerActivity through BaseIntentAction and forwards the routed URL's param query
 * value, still as a string, as the Intent's "param" extra.
 */
package com.renbetro.mall.router.action;

import android.content.Intent;
import android.net.Uri;

import com.renbetro.mall.react.RNContainerActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;

public class RNRouterAction extends BaseIntentAction {

    @Override
    protected Class getTargetClass() {
        return RNContainerActivity.class;
    }

    @Override
    protected void prepareIntent(Intent intent, String url) {
        super.prepareIntent(intent, url);
        // A URL without param puts a null extra; an exception while reading the value is logged,
        // and the base-prepared Intent is left as it was.
        try {
            String param = Uri.parse(url).getQueryParameter("param");
            intent.putExtra("param", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
