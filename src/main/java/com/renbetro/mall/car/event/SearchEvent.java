/*
 * Empty TaoqiEvent whose type alone is the signal; it carries no data.
 */
package com.renbetro.mall.car.event;

import com.renbetro.mall.app.TaoqiEvent;

public class SearchEvent extends TaoqiEvent {
}
