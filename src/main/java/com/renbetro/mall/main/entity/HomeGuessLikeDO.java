/*
 * Home list section that reports item type 1 and holds cars of the car package's CarItemDO type.
 * HomeListDO has no field for it.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;
import com.renbetro.mall.car.entity.CarItemDO;

public class HomeGuessLikeDO implements IHomeListItemDO,Serializable {

	private List<CarItemDO> carItemDOList;

	public List<CarItemDO> getCarItemDOList() {
		return carItemDOList;
	}

	public void setCarItemDOList(List<CarItemDO> carItemDOList) {
		this.carItemDOList = carItemDOList;
	}

	@Override
	public int getHomeListItemType() {
		return 1;
	}
}
