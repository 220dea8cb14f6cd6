/*
 * Groups a CarItemDO, a LeasePlanDO, a delivery amount and a SKU id into one Java-serializable
 * holder with plain accessors and no checks.
 */
package com.renbetro.mall.order.entity;

import com.renbetro.mall.car.entity.CarItemDO;

import java.io.Serializable;

public class OrderBarcodeDO implements Serializable {
	private CarItemDO carItem;
	private long deliveryAmount;
	private long skuId;
	private LeasePlanDO curLeasePlan;

	public CarItemDO getCarItem() {
		return carItem;
	}

	public LeasePlanDO getCurLeasePlan() {
		return curLeasePlan;
	}

	public long getDeliveryAmount() {
		return deliveryAmount;
	}

	public long getSkuId() {
		return skuId;
	}

	public void setCarItem(CarItemDO carItem) {
		this.carItem = carItem;
	}

	/**
	 * Stores the reference as given, so later changes to that LeasePlanDO show through
	 * getCurLeasePlan.
	 */
	public void setCurLeasePlan(LeasePlanDO curLeasePlan) {
		this.curLeasePlan = curLeasePlan;
	}

	public void setDeliveryAmount(long deliveryAmount) {
		this.deliveryAmount = deliveryAmount;
	}

	public void setSkuId(long skuId) {
		this.skuId = skuId;
	}
}
