/*
 * Banner section of the home list: a list of HomeItemDO entries, reporting item type 100 through
 * IHomeListItemDO.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

public class HomeBannerDO implements IHomeListItemDO, Serializable{
	private List<HomeItemDO> content;

	public List<HomeItemDO> getContent(){
		return content;
	}
	public void setContent(List<HomeItemDO> content){
		this.content = content;
	}
	@Override
	public int getHomeListItemType() {
		return 100;
	}


}
