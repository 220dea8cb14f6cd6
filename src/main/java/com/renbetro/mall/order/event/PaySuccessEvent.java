/*
 * Signals a successful payment and carries no data beyond what TaoqiEvent defines.
 */
package com.renbetro.mall.order.event;

import com.renbetro.mall.app.TaoqiEvent;

public class PaySuccessEvent extends TaoqiEvent {
}
