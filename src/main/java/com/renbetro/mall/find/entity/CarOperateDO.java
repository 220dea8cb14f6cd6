/*
 * Persistence record of one operation on a car: a car id, marked unique for the persistence layer,
 * and an int operate code, with plain getters and setters.
 */
package com.renbetro.mall.find.entity;

import com.tortebex.framework.persistence.database.BaseDO;
import com.tortebex.framework.persistence.database.annotation.Unique;

public class CarOperateDO extends BaseDO {

    @Unique
    private int carId;

    private int operate;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }
}
