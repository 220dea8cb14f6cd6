/*
 * Holds car brand data in two lists: a hot list of HotCarBrandDO and a sort list of
 * CarBrandListItemDO entries, each pairing a brand with its series. Both lists stay null until
 * set.
 */
package com.renbetro.mall.main.entity;

import com.renbetro.mall.car.entity.HotCarBrandDO;

import java.io.Serializable;
import java.util.List;

/**
 * The setters store the list reference passed in, so a later change to that list shows here.
 */
public class CarBrandListDO implements Serializable {
	private List<HotCarBrandDO> hotList;
	private List<CarBrandListItemDO> sortList;

	public List<HotCarBrandDO> getHotList(){
		return hotList;
	}
	public void setHotList(List<HotCarBrandDO> hotList){
		this.hotList = hotList;
	}

	public List<CarBrandListItemDO> getSortList(){
		return sortList;
	}
	public void setSortList(List<CarBrandListItemDO> sortList){
		this.sortList = sortList;
	}

}
