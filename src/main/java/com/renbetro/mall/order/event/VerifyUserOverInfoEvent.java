package com.renbetro.mall.order.event;

import com.renbetro.mall.app.TaoqiEvent;

/**
 * 身份补录事件
 */
public class VerifyUserOverInfoEvent extends TaoqiEvent {
}
