/*
 * Event that carries a list of car pick-up addresses and the HTTP result of the call that loaded
 * them, stored in the inherited result field.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.CarPickAddressDO;

import java.util.List;

public class CarPickAddressListEvent extends TaoqiEvent  {

    public List<CarPickAddressDO> addresses;

    public CarPickAddressListEvent(List<CarPickAddressDO> addresses, HttpResult result) {
        this.addresses = addresses;
        this.result = result;
    }
}
