/*
 * Pairs one CarBrandDO with the CarSeriesDO list under it, forming one entry of CarBrandListDO's
 * sort list.
 */
package com.renbetro.mall.main.entity;

import com.renbetro.mall.car.entity.CarBrandDO;
import com.renbetro.mall.car.entity.CarSeriesDO;

import java.io.Serializable;
import java.util.List;

public class CarBrandListItemDO implements Serializable {
	private CarBrandDO carBrand;
	private List<CarSeriesDO> carSeriesList;

	public CarBrandDO getCarBrand(){
		return carBrand;
	}
	/**
	 * The brand reference is stored as passed, so null is kept as null.
	 */
	public void setCarBrand(CarBrandDO brand){
		this.carBrand = brand;
	}

	public List<CarSeriesDO> getCarSeriesList(){
		return carSeriesList;
	}
	public void setCarSeriesList(List<CarSeriesDO> seriesList){
		this.carSeriesList = seriesList;
	}

}
