/*
 * Wraps the order network calls, each built the same way: a URL from the API entry's template, the
 * entry's HTTP method, an optional JSON body, and a parser for the response type. Every call is
 * wrapped in try/catch, and any exception, including bad JSON input, returns a new empty
 * HttpResult. Callers therefore always get a result object and should check it rather than expect
 * an exception. saveOrder is the only method that touches orderDAO, and it has no catch. Context
 * and orderDAO are injected fields, so the manager is usable only once it comes from the injector.
 */
package com.renbetro.mall.order.manager;

import android.content.Context;

import com.tortebex.framework.biz.http.LingganJsonArrayParser;
import com.tortebex.framework.biz.http.LingganJsonParser;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.order.dao.OrderDAO;
import com.renbetro.mall.order.entity.BeforePayVerifyDO;
import com.renbetro.mall.order.entity.BillItemDO;
import com.renbetro.mall.order.entity.ContractDO;
import com.renbetro.mall.order.entity.OrderCompletedDO;
import com.renbetro.mall.order.entity.OrderDetailDO;
import com.renbetro.mall.order.entity.OrderItemDO;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.entity.PayInfoDO;
import com.renbetro.mall.order.entity.PreparedOrderDO;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Network calls for orders: prepare/create, list and item, pay info, pre-pay check, contract,
 * bills and the popup notice; the local store of orders. A failed call returns an empty HttpResult,
 * never null.
 */
public class OrderManager extends MallManager {

    @Inject
    Context context;

    @Inject
    OrderDAO orderDAO;

    @Inject
    public OrderManager() {
    }

    /**
     * The JSON object given as text; null or empty text gives an empty object.
     */
    private static JSONObject jsonOf(String json) throws Exception {
        // Lets callers pass null or "" for "no extra fields". Malformed text throws here and is
        // caught by the calling method, which then returns an empty result.
        return StringUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
    }

    private static JsonRequestParams jsonParams(JSONObject body) {
        // Sends the object's text as the request body through JsonRequestParams.
        return JsonRequestParams.builder().setBody(body.toString()).build();
    }

    /**
     * 订单列表
     */
    public HttpResult<List<OrderItemV2DO>> loadOrderList(long userId) {
        try {
            // The template receives only the user id. Unlike the two-argument overload below, no
            // type query is added and rows parse as OrderItemV2DO.
            String url = String.format(API.ORDER_LIST_V2.getUrl(), userId);
            return request(new HttpHelper(), url, API.ORDER_LIST_V2.getMethod(), null,
                    new LingganJsonArrayParser<>(OrderItemV2DO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; the caller receives an empty result, not null.
        return new HttpResult<>();
    }

    /**
     * 单个订单
     */
    public HttpResult<OrderItemV2DO> getOrderItem(int orderId, long userId) {
        try {
            // The argument order (user id, then order id) must match the order of the placeholders
            // in the ORDER_ITEM_INFO template.
            String url = String.format(API.ORDER_ITEM_INFO.getUrl(), userId, orderId);
            return request(new HttpHelper(), url, API.ORDER_ITEM_INFO.getMethod(), null,
                    new LingganJsonParser<>(OrderItemV2DO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 支付参数。The arguments are those of the pay route: isDeliveryPay (0 deposit, 1 delivery
     * amount), payType and partAmount in fen.
     */
    public HttpResult<PayInfoDO> loadPayInfo(int orderId, int isDeliveryPay, int payType,
            long partAmount) {
        try {
            // The four values go in a JSON body, not in the URL, so PAY_INFO_V2 needs no
            // formatting.
            JSONObject p = new JSONObject();
            p.put("orderId", orderId);
            p.put("isDeliveryPay", isDeliveryPay);
            p.put("payType", payType);
            // A long in fen, for example 50000 for 500.00.
            p.put("partAmount", partAmount);
            return request(new HttpHelper(), API.PAY_INFO_V2.getUrl(), API.PAY_INFO_V2.getMethod(),
                    jsonParams(p), new LingganJsonParser<>(PayInfoDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 预下单：param is the JSON of the car/plan selection, sent with the user id.
     */
    public HttpResult<PreparedOrderDO> prepareOrder(String param, long userId) {
        try {
            JSONObject p = jsonOf(param);
            // Set after parsing, so it replaces any userId already present in param.
            p.put("userId", userId);
            return request(new HttpHelper(), API.PREPARED_ORDER_V2.getUrl(),
                    API.PREPARED_ORDER_V2.getMethod(), jsonParams(p),
                    new LingganJsonParser<>(PreparedOrderDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 下单：params is the prepared request JSON, userAddress the located address (may be empty).
     */
    public HttpResult<OrderItemV2DO> createOrder(String params, String userAddress, long userId) {
        try {
            JSONObject p = jsonOf(params);
            // Added as given; an empty string is sent as an empty value.
            p.put("userAddress", userAddress);
            // Like userAddress above, put after parsing, so the caller's JSON cannot override it.
            p.put("userId", userId);
            return request(new HttpHelper(), API.CREATE_ORDER_V2.getUrl(),
                    API.CREATE_ORDER_V2.getMethod(), jsonParams(p),
                    new LingganJsonParser<>(OrderItemV2DO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 合同签署地址
     */
    public HttpResult<ContractDO> requestOrderContract(long userId, String tradeNo, int type) {
        try {
            // Three placeholders filled in order: user id, trade number, type.
            String url = String.format(API.CONTRACT.getUrl(), userId, tradeNo, type);
            return request(new HttpHelper(), url, API.CONTRACT.getMethod(), null,
                    new LingganJsonParser<>(ContractDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 支付前校验
     */
    public HttpResult<BeforePayVerifyDO> checkBeforePayVerify(int orderId) {
        try {
            // Only the order id goes into the URL; the request has no body.
            String url = String.format(API.BEFORE_PAY.getUrl(), orderId);
            return request(new HttpHelper(), url, API.BEFORE_PAY.getMethod(), null,
                    new LingganJsonParser<>(BeforePayVerifyDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 待完成订单提醒（popup notice）
     */
    public HttpResult<OrderCompletedDO> getUserToCompleteOrder(long userId) {
        try {
            // Uses the ORDER_COMPLATED entry exactly as it is spelled in API.
            String url = String.format(API.ORDER_COMPLATED.getUrl(), userId);
            return request(new HttpHelper(), url, API.ORDER_COMPLATED.getMethod(), null,
                    new LingganJsonParser<>(OrderCompletedDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 账单明细，分页
     */
    public HttpResult<List<BillItemDO>> getBillList(long userId, int page) {
        try {
            // The page number goes in a query string appended after formatting, for example page 2
            // gives ".../bills?page=2" when the template yields ".../bills".
            String url = String.format(API.BILL_LIST.getUrl(), userId) + "?page=" + page;
            return request(new HttpHelper(), url, API.BILL_LIST.getMethod(), null,
                    new LingganJsonArrayParser<>(BillItemDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 订单详情
     */
    public HttpResult<OrderDetailDO> getOrderDetail(int orderId) {
        try {
            String url = String.format(API.ORDER_DETAIL.getUrl(), orderId);
            return request(new HttpHelper(), url, API.ORDER_DETAIL.getMethod(), null,
                    new LingganJsonParser<>(OrderDetailDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 某一类订单列表：type -1 全部，0 待支付，1 待完成，2 已结束
     */
    public HttpResult<List<OrderItemDO>> loadOrderList(long userId, int type) {
        try {
            // Same endpoint as the one-argument loadOrderList, but with "?type=" appended and rows
            // parsed as OrderItemDO. For example type 0 appends "?type=0", and -1 appends
            // "?type=-1".
            String url = String.format(API.ORDER_LIST_V2.getUrl(), userId) + "?type=" + type;
            return request(new HttpHelper(), url, API.ORDER_LIST_V2.getMethod(), null,
                    new LingganJsonArrayParser<>(OrderItemDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 确认提车信息
     */
    public HttpResult confirmOrderInfo(int orderId) {
        try {
            String url = String.format(API.CONFIRM_ORDER_INFO.getUrl(), orderId);
            // Uses the request overload without a parser and sends an empty body, so the result
            // carries no typed data.
            return request(new HttpHelper(), url, API.CONFIRM_ORDER_INFO.getMethod(),
                    JsonRequestParams.builder().setBody("").build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 缓存订单（按 id 更新或新增）
     */
    public void saveOrder(OrderItemDO order) {
        // Wraps the single order in a list for the DAO's batch save. Not guarded by try/catch, so
        // any store error reaches the caller.
        orderDAO.saveOrders(Collections.singletonList(order));
    }
}
