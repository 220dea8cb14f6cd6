/*
 * Platform description section, stored in HomeListDO's post field. It holds HomeItemDO entries and
 * reports item type 2.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

public class HomePlatformDescDO implements IHomeListItemDO, Serializable {

	private List<HomeItemDO> content;

	public List<HomeItemDO> getContent(){
		return content;
	}
	public void setContent(List<HomeItemDO> content){
		this.content = content;
	}

	@Override
	public int getHomeListItemType() {
		return 2;
	}
}
