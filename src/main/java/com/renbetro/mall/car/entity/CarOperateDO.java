/*
 * Persistable record extending BaseDO that stores one operate code per car id.
 */
package com.renbetro.mall.car.entity;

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
