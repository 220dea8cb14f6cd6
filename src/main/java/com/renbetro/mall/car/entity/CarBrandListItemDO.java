/*
 * Serializable pairing of one CarBrandDO with its CarSeriesDO list. Both start null, and
 * BrandMenuFragment falls back to an empty name when the brand is null.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;
import java.util.List;

public class CarBrandListItemDO implements Serializable {

    private CarBrandDO carBrand;

    private List<CarSeriesDO> carSeriesList;

    public CarBrandDO getCarBrand() {
        return this.carBrand;
    }

    public List<CarSeriesDO> getCarSeriesList() {
        return this.carSeriesList;
    }

    public void setCarBrand(CarBrandDO carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarSeriesList(List<CarSeriesDO> carSeriesList) {
        this.carSeriesList = carSeriesList;
    }
}
