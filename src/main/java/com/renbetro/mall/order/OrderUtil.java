/*
 * Turns an order's status and sub-status into a small type code and returns -1 for a null order or
 * any status no case lists.
 */
package com.renbetro.mall.order;

import com.renbetro.mall.order.entity.OrderItemV2DO;

public class OrderUtil {

    public static int getStatusType(OrderItemV2DO orderItem) {

        int type = -1;

        if (orderItem == null) {
            return type;
        }

        int status = orderItem.getOrderStatus();
        int sub_status = orderItem.getSubStatus();

        // For example, status 3 or 4 gives 1, and status 1 matches no case and stays -1.
        // Sub-status is read only under status 7: with 7, sub 53 gives 4, 61 gives 5, and any
        // other sub gives 3, the same as statuses 5 and 6.
        switch (status) {
            case 0:
                type = 0;
                break;
            case 3:
            case 4:
                type = 1;
                break;
            case 5:
            case 6:
                type = 3;
                break;
            case 7:
                switch (sub_status) {
                    case 53:
                        type = 4;
                        break;
                    case 61:
                        type = 5;
                        break;
                    default:
                        type = 3;
                        break;
                }
                break;
            case 9:
                type = 6;
                break;
            case 11:
                type = 2;
                break;
        }

        return type;
    }
}
