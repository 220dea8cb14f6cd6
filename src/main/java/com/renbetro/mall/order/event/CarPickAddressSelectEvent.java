/*
 * Event carrying the one address centred in CarPickAddressFragment's wheel when that dialog
 * closes; it has no HTTP result.
 */
package com.renbetro.mall.order.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.CarPickAddressDO;

public class CarPickAddressSelectEvent extends TaoqiEvent {

    public CarPickAddressDO selectedAddress;

    public CarPickAddressSelectEvent(CarPickAddressDO selectedAddress) {
        this.selectedAddress = selectedAddress;
    }
}
