/*
 * Opens MainActivity with position 1 after storing the param JSON in the CarSelectParamCentre
 * singleton.
 */
package com.renbetro.mall.router.action;

import android.content.Intent;
import android.net.Uri;

import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;

import org.json.JSONObject;

public class CarSelectTabAction extends BaseIntentAction {
    @Override
    protected Class getTargetClass() {
        return MainActivity.class;
    }

    @Override
    protected void prepareIntent(Intent intent, String url) {
        try {
            JSONObject jsonObject = new JSONObject(Uri.parse(url).getQueryParameter("param"));
            // Stored before the intent is built. If param is missing or malformed, the earlier
            // parameters stay in place and the tab still opens.
            CarSelectParamCentre.getInstance().setParams(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.prepareIntent(intent, url);
        intent.putExtra("position", 1);
    }
}
