/*
 * Event with no fields; its type alone is the whole message.
 */
package com.renbetro.mall.mine.event;

import com.renbetro.mall.app.TaoqiEvent;

public class UpdateOrderStatusEvent extends TaoqiEvent {
}
