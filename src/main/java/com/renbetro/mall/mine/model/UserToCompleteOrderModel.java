/*
 * Fetches the logged-in user's order to complete through OrderManager and returns the response
 * body.
 */
package com.renbetro.mall.mine.model;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.order.entity.OrderCompletedDO;
import com.renbetro.mall.order.manager.OrderManager;

import javax.inject.Inject;

public class UserToCompleteOrderModel {

    @Inject
    AccountManager accountManager;

    @Inject
    OrderManager orderManager;

    @Inject
    public UserToCompleteOrderModel() {
    }

    public OrderCompletedDO getCompletedOrder() {
        // Without a login, no request is made and null is returned, the same value a response
        // without a body yields.
        if (!accountManager.isLogin()) {
            return null;
        }
        HttpResult<OrderCompletedDO> httpResult = orderManager.getUserToCompleteOrder(accountManager.getLoginUser().getUserId());
        return httpResult.getBody();
    }

}
