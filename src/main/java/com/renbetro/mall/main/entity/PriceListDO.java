/*
 * Wraps a list of PriceDO entries as content. It is a separate class from the car package's
 * PriceListDO that PriceEvent carries.
 */
package com.renbetro.mall.main.entity;

import com.renbetro.mall.car.entity.PriceDO;

import java.io.Serializable;
import java.util.List;

public class PriceListDO implements Serializable {
	private List<PriceDO> content;

	public List<PriceDO> getContent(){
		return content;
	}
	public void setContent(List<PriceDO> content){
		this.content = content;
	}

}
