/*
 * Empty marker event; OrderListFragment requests its order list again on receipt.
 */
package com.renbetro.mall.order.event;

import com.renbetro.mall.app.TaoqiEvent;

public class OrderChangeEvent extends TaoqiEvent {
}
