/*
 * Wraps a list of cars as content. The element type is the car package's CarItemDO, not this
 * package's class of the same name.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;
import com.renbetro.mall.car.entity.CarItemDO;

public class CarListDO implements Serializable {
	private List<CarItemDO> content;

	public List<CarItemDO> getContent(){
		return content;
	}
	public void setContent(List<CarItemDO> content){
		this.content = content;
	}

}
