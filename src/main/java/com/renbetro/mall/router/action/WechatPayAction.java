/*
 * Starts a payment from the route uri. If the client package checked below is not installed, it
 * shows a toast and stops; otherwise it passes the uri's "param" query value to PayUtils.pay.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;

import com.tortebex.framework.biz.util.PackageUtil;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.app.util.PayUtils;
import com.renbetro.mall.router.action.base.TaoqiAction;

public class WechatPayAction extends TaoqiAction {
    @Override
    public void execute() {

        // 判断是否安装微信客户端
        if (!PackageUtil.isAppInstalled(context, "com.tencent.mm")) {
            ToastUtils.showToast(context, "当前设备没有安装微信~");
            return;
        }

        try {
            Uri urlObj = Uri.parse(uri);
            // Android's Uri returns null when "param" is absent. Any exception from parsing or
            // paying is caught and only printed, so the user gets no message.
            String param = urlObj.getQueryParameter("param");
            PayUtils.pay(context, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
