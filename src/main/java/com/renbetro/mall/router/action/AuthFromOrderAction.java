/*
 * Opens user verification from an order with entrance 2 and the orderId read from the param JSON.
 * After the screen is launched, it logs a tracking event and requests location collection.
 */
package com.renbetro.mall.router.action;

import android.content.Intent;
import android.net.Uri;

import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;
import com.renbetro.mall.statistics.LocationCollector;

import org.json.JSONObject;

public class AuthFromOrderAction extends BaseIntentAction {
    @Override
    protected Class getTargetClass() {
        return VerifyUserActivity.class;
    }

    @Override
    protected void prepareIntent(Intent intent, String url) {
        super.prepareIntent(intent, url);

        // Stays 0 when param is missing or is not valid JSON, because the parse error is caught;
        // optInt also gives 0 when orderId is absent. Example: param={"orderId":42} yields 42.
        int orderId = 0;
        try {
            JSONObject jsonObject = new JSONObject(Uri.parse(url).getQueryParameter("param"));
            orderId = jsonObject.optInt("orderId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("entrance", 2);
        intent.putExtra("orderId", orderId);
    }

    @Override
    public void execute() {
        // Tracking and location collection run only after the base execute returns without
        // throwing.
        super.execute();
        ActionEventUtil.onEventWithTrack(context, "160025");
        LocationCollector.getInstance().collectLocation(9);
    }
}
