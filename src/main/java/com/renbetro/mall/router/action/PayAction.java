/*
 * Starts a payment from the routed URL. execute reads payType, orderId and partAmount from the
 * param JSON, shows a status dialog, registers on the default EventBus and asks OrderController to
 * load pay info. The resulting PayInfoEvent reaches onEventMainThread, which unregisters,
 * dismisses the dialog, shows a toast on failure, and otherwise hands the pay data to
 * PlatformController under the WECAHT or ALIPAY type.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.PlatformType;
import com.tortebex.framework.social.listener.PayListener;
import com.tortebex.framework.social.listener.PlatformListener;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.entity.PayParamsDO;
import com.renbetro.mall.order.event.PayInfoEvent;
import com.renbetro.mall.router.action.base.TaoqiAction;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import org.json.JSONObject;

public class PayAction extends TaoqiAction {

    @Inject
    OrderController orderController;

    public PayAction() {
        MallApp.getBeanComponent().inject(this);
    }

    @Override
    public void execute() {
        if (null == context) {
            return;
        }

        if (StringUtils.isEmpty(url)) {
            return;
        }

        // These -1 values remain only when parsing throws before a field is read, for example when
        // param is absent, and the check below then shows a failure toast.
        int payType = -1;
        int orderId = -1;
        long partAmount = -1L;
        // isDeliveryProd takes the isDeliveryPay value only when that key exists; otherwise it
        // stays 0.
        int isDeliveryProd = 0;
        try {
            JSONObject obj = new JSONObject(Uri.parse(url).getQueryParameter("param"));
            payType = obj.optInt("payType");
            orderId = obj.optInt("orderId");
            partAmount = obj.optLong("partAmount");
            if (obj.has("isDeliveryPay")) {
                isDeliveryProd = obj.optInt("isDeliveryPay");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (-1 == payType || -1 == orderId || -1 == partAmount) {
            ToastUtils.showToast(context, "支付失败");
            return;
        }

        StatusDialogUtils.show(context);

        // 注册接收支付信息事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Registration has to happen before this call so that a PayInfoEvent posted in response is
        // not missed.
        orderController.loadPayInfo(orderId, isDeliveryProd, payType, partAmount);
    }

    public void onEventMainThread(PayInfoEvent paction) {
        // 取消注册支付信息事件
        EventBus.getDefault().unregister(this);

        StatusDialogUtils.dismiss();

        // A null payInfo or any status other than 200 counts as failure; the result's message is
        // shown, or a fixed fallback text when that message is empty.
        if (null == paction.payInfo || HttpURLConnection.HTTP_OK != paction.result.getStatusCode()) {
            String message = paction.result.getMessage();
            if (StringUtils.isEmpty(message)) {
                message = "付款失败";
            }
            ToastUtils.showToast(context, message);
            return;
        }

        String payData = "";
        PlatformType platform = PlatformType.WECAHT;

        int payType = paction.payInfo.getPayType();
        // A payType of 0 serialises the params with fastjson for WECAHT, 1 passes the raw param
        // string for ALIPAY, and any other value keeps an empty payData under WECAHT.
        if (0 == payType) {
            PayParamsDO payParams = paction.payInfo.getParams();
            if (null == payParams) {
                ToastUtils.showToast(context, "付款失败");
                return;
            }

            payData = JSON.toJSONString(payParams);
            platform = PlatformType.WECAHT;
        } else if (1 == payType) {
            payData = paction.payInfo.getParamStr();
            platform = PlatformType.ALIPAY;
        }

        // The listener only defers to PayListener's own onResult, so this action adds no handling
        // of its own for the payment outcome.
        PlatformController.shareByPath(context, platform, payData, new PayListener() {
            @Override
            public void onResult(PlatformListener.ResultCode resultCode, PlatformListener.PlatformDO platformResult) {
                super.onResult(resultCode, platformResult);
            }
        });

    }
}
