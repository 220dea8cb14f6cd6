/*
 * Dials the number in the phoneNum field of param, and records a tracking event only when the
 * current context is CarDetailActivity.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;

import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.car.activity.CarDetailActivity;
import com.renbetro.mall.router.action.base.TaoqiAction;

import org.json.JSONObject;

public class CallPhoneAction extends TaoqiAction {
    @Override
    public void execute() {
        // A bad or missing param is caught here, so the handler still reports the URL as handled.
        // A missing phoneNum passes an empty string to callPhone.
        try {
            JSONObject jsonObject = new JSONObject(Uri.parse(url).getQueryParameter("param"));
            AppUtils.callPhone(context, jsonObject.optString("phoneNum"));

            if(context instanceof CarDetailActivity){
                ActionEventUtil.onEventWithTrack(context, "120010");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
