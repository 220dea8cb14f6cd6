/*
 * Recommend section of the home list. It holds HomeCategoryDO groups instead of plain items and
 * reports item type 0.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendListDO implements IHomeListItemDO, Serializable{

	private List<HomeCategoryDO> content;

	public List<HomeCategoryDO> getContent(){
		return content;
	}
	public void setContent(List<HomeCategoryDO> content){
		this.content = content;
	}

	@Override
	public int getHomeListItemType() {
		return 0;
	}
}
