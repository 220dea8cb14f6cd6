/*
 * Opens ConfirmOrderActivity with the full create-order URL as intent data. Once the base execute
 * has returned, it calls collectLocation with 5.
 */
package com.renbetro.mall.router.action;

import android.content.Intent;
import android.net.Uri;

import com.renbetro.mall.order.activity.ConfirmOrderActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;
import com.renbetro.mall.statistics.LocationCollector;

public class CreateOrderAction extends BaseIntentAction {
    @Override
    protected Class getTargetClass() {
        return ConfirmOrderActivity.class;
    }

    @Override
    protected void prepareIntent(Intent intent, String url) {
        super.prepareIntent(intent, url);
        intent.setData(Uri.parse(url));
    }

    @Override
    public void execute() {
        super.execute();
        LocationCollector.getInstance().collectLocation(5);
    }
}
