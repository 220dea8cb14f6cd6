/*
 * One category cell group: a styleId number plus its list of HomeItemDO cells. Unlike the home
 * sections, it does not implement IHomeListItemDO.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

public class HomeCategoryItemDO implements Serializable {

	/**
	 * styleId is a primitive int, so it reads 0 when never set.
	 */
	private int styleId;
	private List<HomeItemDO> cellContent;

	public int getStyleId(){
		return styleId;
	}
	public void setStyleId(int styleId){
		this.styleId = styleId;
	}

	public List<HomeItemDO> getCellContent(){
		return cellContent;
	}
	public void setCellContent(List<HomeItemDO> cellContent){
		this.cellContent = cellContent;
	}
}
