/*
 * Wraps the routed URL's param JSON as screenParam, adds source 0 to it, and routes to an in-app
 * page URL that carries {"screenName":"OrderDetailScreen","screenParam":...} in URL-encoded form.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;

import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.action.base.TaoqiAction;

import java.net.URLEncoder;

import org.json.JSONObject;

public class OrderDetailAction extends TaoqiAction {
    @Override
    public void execute() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("screenName", "OrderDetailScreen");
            // A missing or non-JSON param makes this constructor throw; the catch below logs the
            // error, and no routing happens.
            JSONObject paramObj = new JSONObject(Uri.parse(url).getQueryParameter("param"));
            paramObj.put("source", 0);
            jsonObject.put("screenParam", paramObj);

            String pageUrl = "renbetro://rn/root/vc?param=" + URLEncoder.encode(jsonObject.toString());
            Router.route(context, pageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
