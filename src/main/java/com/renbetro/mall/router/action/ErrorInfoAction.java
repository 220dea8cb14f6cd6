/*
 * Records a web page error by reading type and content from the param JSON and passing them to
 * ErrorInfoCollectController. Any parse failure is caught and logged.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;

import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.router.action.base.TaoqiAction;
import com.renbetro.mall.statistics.ErrorInfoCollectController;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 页面错误信息收集
 */

public class ErrorInfoAction extends TaoqiAction {

    @Inject
    ErrorInfoCollectController controller;

    /**
     * Injection in the constructor sets controller before the handler calls execute.
     */
    public ErrorInfoAction() {
        MallApp.getBeanComponent().inject(this);
    }

    @Override
    public void execute() {
        try {
            JSONObject jsonObject = new JSONObject(Uri.parse(url).getQueryParameter("param"));

            // Missing fields default to 0 and an empty string. Example: param
            // {"type":2,"content":"x"} calls recordWebError(2, "x").
            int type = jsonObject.optInt("type");
            String content = jsonObject.optString("content");
            controller.recordWebError(type, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
