/*
 * Rewraps the incoming param as the screenParam of a CarDetailScreen request and reopens it
 * through the RN route, so RNRouterAction serves the detail screen. Any failure is caught and
 * logged.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;

import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.action.base.TaoqiAction;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 通过RN页面打开车辆详情
 */
public class CarDetailAction extends TaoqiAction {
    @Override
    public void execute() {
        try {
            JSONObject param = new JSONObject();
            param.put("screenName", "CarDetailScreen");

            JSONObject screenParam = new JSONObject(Uri.parse(url).getQueryParameter("param"));
            param.put("screenParam", screenParam);
            // Example: param {"id":5} becomes
            // {"screenName":"CarDetailScreen","screenParam":{"id":5}}, URL-encoded into the query.
            // The one-argument encode uses the platform default charset.
            String schemeUrl = "renbetro://rn/root/vc?param=" + URLEncoder.encode(param.toString());

            Router.open(context, schemeUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
