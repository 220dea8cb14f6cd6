/*
 * Hosts the contract-signing web page for an order and watches the URLs it loads. onCreate reads
 * the order item and contract type from intent extras through removeTitleButtons. Only URLs that
 * contain the package's domain string are checked, and their path is compared with two values. A
 * success path reloads the order item, and the OrderItemEvent that follows closes the screen. A
 * reSign path takes tradeNo from a JSON query parameter and requests the contract again. A good
 * ContractEvent hands the customer sign URL to addShareButtons, and a bad one shows a toast and
 * the error state.
 */
package com.renbetro.mall.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.event.ContractEvent;
import com.renbetro.mall.order.event.OrderItemEvent;
import com.tencent.smtt.sdk.WebView;

import javax.inject.Inject;

public class ContractActivity extends WebDetailActivity {

    @Inject
    OrderController orderController;

    /**
     * Set from the "orderItem" extra and null when the intent lacks it; the success path reads its
     * order id.
     */
    private OrderItemV2DO orderItem;
    /**
     * Read from the "type" extra and defaults to 0; it is sent with every contract request.
     */
    private int contractType;

    @Override
    protected boolean shouldInterceptUrl(WebView view, String url) {
        if (resolveUploadPath(url)) {
            return true;
        }
        return super.shouldInterceptUrl(view, url);
    }

    /**
     * Returns true only for the two handled paths, so those URLs are consumed and every other URL
     * goes to the base class.
     */
    private boolean resolveUploadPath(String url) {
        // url must be non-null. Only URLs containing "renbetro" anywhere are examined.
        if (!url.contains("renbetro")) {
            return false;
        }
        final Uri uri = Uri.parse(url);
        String rawPath = uri.getPath();
        if ("/signContract/success".equals(rawPath)) {
            ActionEventUtil.onEventWithTrack(this, "160304");
            // 签署完成，再次查询订单详情
            configureWebView();
            return true;
        } else if ("/signContract/reSign".equals(rawPath)) {
            try {
                // param is expected to be a JSON object with a tradeNo field. A parse failure is
                // logged and the URL is still consumed, with no request sent.
                String param = uri.getQueryParameter("param");
                JSONObject jo = JSONObject.parseObject(param);
                String tradeNo = jo.getString("tradeNo");
                containsChinese(tradeNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (titleBar != null) {
            titleBar.setTitle("签署合同");
        }
        ActionEventUtil.onEvent(this, "163350");
        removeTitleButtons();
    }

    /**
     * The progress dialog shown here stays until the ContractEvent handler dismisses it.
     */
    private void containsChinese(String tradeNo) {
        StatusDialogUtils.show(this);
        orderController.requestOrderContract(tradeNo, contractType);
    }

    private void removeTitleButtons() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        orderItem = (OrderItemV2DO) intent.getSerializableExtra("orderItem");
        // This method does not touch the title bar; it only loads the two extras that later
        // requests use.
        contractType = intent.getIntExtra("type", 0);
    }

    private void configureWebView() {
        StatusDialogUtils.show(this);
        orderController.loadOrderItem(orderItem.getOrderId());
    }

    public void onEventMainThread(ContractEvent event) {
        StatusDialogUtils.dismiss();
        // It needs both a contract body and status 200; otherwise it shows a toast and the error
        // page.
        if (event.contract == null || 200 != event.result.getStatusCode()) {
            ToastUtils.showToast(this, "合同获取失败~");
            showError();
            return;
        }
        addShareButtons(event.contract.getCustomerSignUrl());
    }

    /**
     * Any OrderItemEvent, success or failure, dismisses the dialog and closes the screen.
     */
    public void onEventMainThread(OrderItemEvent event) {
        StatusDialogUtils.dismiss();
        finish();
    }
}
