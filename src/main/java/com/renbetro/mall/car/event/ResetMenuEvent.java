/*
 * Empty TaoqiEvent; PaymentMenuFragment answers it by selecting its first price entry.
 */
package com.renbetro.mall.car.event;

import com.renbetro.mall.app.TaoqiEvent;

public class ResetMenuEvent extends TaoqiEvent {
}
