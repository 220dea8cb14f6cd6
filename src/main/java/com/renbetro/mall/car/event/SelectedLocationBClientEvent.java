/*
 * TaoqiEvent carrying a CarProvinceDO and a location name. The constructor takes the province
 * first, although the fields are declared name first.
 */
package com.renbetro.mall.car.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.car.entity.CarProvinceDO;

public class SelectedLocationBClientEvent extends TaoqiEvent {
    public String locationName;
    public CarProvinceDO province;

    public SelectedLocationBClientEvent(CarProvinceDO provinceDO, String locationName) {
        this.locationName = locationName;
        this.province = provinceDO;
    }
}
