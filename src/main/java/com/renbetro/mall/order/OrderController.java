/*
 * Runs each order request as a background task and hands the outcome to subscribers through the
 * event bus, not as a return value. Each public method submits a named HttpRunnable through the
 * inherited submitTask and returns at once. Inside the task it calls OrderManager and wraps the
 * body, usually with the whole HttpResult, in an event type that belongs to that method. It then
 * posts the event on the default EventBus. Most requests pass the logged-in user's id from
 * AccountManager, and that id is read when the task runs, not when the method is called. A caller
 * gets results only by subscribing to the matching event class.
 */
package com.renbetro.mall.order;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.order.entity.BeforePayVerifyDO;
import com.renbetro.mall.order.entity.BillItemDO;
import com.renbetro.mall.order.entity.ContractDO;
import com.renbetro.mall.order.entity.OrderDetailDO;
import com.renbetro.mall.order.entity.OrderItemDO;
import com.renbetro.mall.order.entity.OrderItemV2DO;
import com.renbetro.mall.order.entity.PayInfoDO;
import com.renbetro.mall.order.entity.PreparedOrderDO;
import com.renbetro.mall.order.event.BeforePayUpdateOrderEvent;
import com.renbetro.mall.order.event.BeforePayVerifyEvent;
import com.renbetro.mall.order.event.BillListEvent;
import com.renbetro.mall.order.event.ConfirmOrderInfoEvent;
import com.renbetro.mall.order.event.ContractEvent;
import com.renbetro.mall.order.event.OrderChangeEvent;
import com.renbetro.mall.order.event.CreateOrderV2Event;
import com.renbetro.mall.order.event.OrderDetailEvent;
import com.renbetro.mall.order.event.OrderItemEvent;
import com.renbetro.mall.order.event.OrderListEvent;
import com.renbetro.mall.order.event.OrderListV2Event;
import com.renbetro.mall.order.event.PayInfoEvent;
import com.renbetro.mall.order.event.PreparedOrderV2Event;
import com.renbetro.mall.order.manager.OrderManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrderController extends BaseController {

    /**
     * Both managers are set by field injection after construction, so they are null on an instance
     * that has not yet been injected.
     */
    @Inject
    OrderManager orderManager;
    @Inject
    AccountManager accountManager;

    /**
     * The constructor is empty because the members injector fills orderManager and accountManager
     * afterwards; call no public method before injection has run.
     */
    @Inject
    public OrderController() {
    }

    /**
     * Loads the V2 list of all the user's orders. The event carries both the body and the
     * HttpResult so subscribers can check the status code. It differs from loadOrderList(int) in
     * task name, manager overload, item type and event class.
     */
    public void loadOrderList() {
        submitTask("loadOrderListV2", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<List<OrderItemV2DO>> result = orderManager.loadOrderList(accountManager
                        .getLoginUser().getUserId());
                EventBus.getDefault().post(new OrderListV2Event(result.getBody(), result));
            }
        });
    }

    /**
     * Posts OrderItemEvent, which ContractActivity takes as its signal to close after signing.
     */
    public void loadOrderItem(final int orderId) {
        submitTask("getOrderItemInfo", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<OrderItemV2DO> result = orderManager.getOrderItem(orderId, accountManager
                        .getLoginUser().getUserId());
                EventBus.getDefault().post(new OrderItemEvent(result.getBody(), result));
            }
        });
    }

    /**
     * All four arguments go to the manager unchanged, and no user id is sent with this request.
     */
    public void loadPayInfo(final int orderId, final int payType, final int factoryCode,
            final long currentPrice) {
        submitTask("loadPayInfoV2", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<PayInfoDO> result = orderManager.loadPayInfo(orderId, payType, factoryCode,
                        currentPrice);
                EventBus.getDefault().post(new PayInfoEvent(result.getBody(), result));
            }
        });
    }

    /**
     * param is passed through as received; ConfirmOrderActivity gets it from the "param" query
     * parameter of its launching URI.
     */
    public void prepareOrder(final String param) {
        submitTask("prepareOrderV2", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<PreparedOrderDO> result = orderManager.prepareOrder(param, accountManager
                        .getLoginUser().getUserId());
                EventBus.getDefault().post(new PreparedOrderV2Event(result.getBody(), result));
            }
        });
    }

    public void requestOrderContract(final String tradeNo, final int type) {
        submitTask("requestOrderContract", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<ContractDO> result = orderManager.requestOrderContract(
                        accountManager.getLoginUser().getUserId(), tradeNo, type);
                // The event also carries type and tradeNo, so a subscriber can tell which contract
                // request this reply belongs to.
                EventBus.getDefault().post(new ContractEvent(type, result.getBody(), tradeNo, result));
            }
        });
    }

    public void createOrder(final String identityId, final String systemId) {
        submitTask("createOrderV2", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<OrderItemV2DO> result = orderManager.createOrder(identityId, systemId,
                        accountManager.getLoginUser().getUserId());
                EventBus.getDefault().post(new CreateOrderV2Event(result.getBody(), result));
            }
        });
    }

    /**
     * This makes the same manager call under the same task name as loadOrderItem but posts
     * BeforePayUpdateOrderEvent. Subscribers to OrderItemEvent, such as ContractActivity,
     * therefore do not react to this reply.
     */
    public void loadBeforePayOrderItem(final int orderId) {
        submitTask("getOrderItemInfo", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<OrderItemV2DO> result = orderManager.getOrderItem(orderId, accountManager
                        .getLoginUser().getUserId());
                EventBus.getDefault().post(new BeforePayUpdateOrderEvent(result.getBody(), result));
            }
        });
    }

    public void checkBeforePayVerify(final int orderId) {
        submitTask("checkBeforePayVerify", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<BeforePayVerifyDO> result = orderManager.checkBeforePayVerify(orderId);
                // This event carries the body and orderId but not the HttpResult, so subscribers
                // can judge the outcome only from the body.
                EventBus.getDefault().post(new BeforePayVerifyEvent(result.getBody(), orderId));
            }
        });
    }

    /**
     * 账单明细：登录用户第 page 页，结果以 BillListEvent 返回
     */
    public void requestBillList(final int page) {
        submitTask("requestBillList", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<List<BillItemDO>> result = orderManager.getBillList(accountManager
                        .getLoginUser().getUserId(), page);
                EventBus.getDefault().post(new BillListEvent(result.getBody(), result));
            }
        });
    }

    /**
     * 订单详情，结果以 OrderDetailEvent 返回
     */
    public void loadOrderDetail(final int orderId) {
        submitTask("loadOrderDetail", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<OrderDetailDO> result = orderManager.getOrderDetail(orderId);
                EventBus.getDefault().post(new OrderDetailEvent(result.getBody(), result));
            }
        });
    }

    /**
     * 某一类订单（type 同 OrderListFragment：-1 全部，0 待支付，1 待完成，2 已结束），结果以 OrderListEvent 返回
     */
    public void loadOrderList(final int type) {
        // Takes the list type described above; the event repeats the type so each list can ignore
        // replies meant for another type.
        submitTask("loadOrderList", new HttpRunnable() {

            @Override
            public void run() {
                HttpResult<List<OrderItemDO>> result = orderManager.loadOrderList(accountManager
                        .getLoginUser().getUserId(), type);
                EventBus.getDefault().post(new OrderListEvent(type, result.getBody(), result));
            }
        });
    }

    /**
     * 确认提车信息，结果以 ConfirmOrderInfoEvent 返回
     */
    public void confirmOrderInfo(final int orderId) {
        submitTask("confirmOrderInfo", new HttpRunnable() {

            @Override
            public void run() {
                // The manager's return value goes into the event as is, with no body/result split.
                EventBus.getDefault().post(new ConfirmOrderInfoEvent(orderManager.confirmOrderInfo(orderId)));
            }
        });
    }

    /**
     * 缓存订单的新状态，并以 OrderChangeEvent 通知订单列表
     */
    public void saveOrder(final OrderItemDO order) {
        submitTask("saveOrder", new HttpRunnable() {

            @Override
            public void run() {
                // The save finishes before OrderChangeEvent is posted, so listeners that reload on
                // the event see the new state.
                orderManager.saveOrder(order);
                EventBus.getDefault().post(new OrderChangeEvent());
            }
        });
    }
}
