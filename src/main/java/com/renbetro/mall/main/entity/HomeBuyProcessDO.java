/*
 * Buy-process section of the home list. It holds a single HomeBuyProcessItemDO rather than a list
 * and reports item type 3.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class HomeBuyProcessDO implements IHomeListItemDO, Serializable {

	private HomeBuyProcessItemDO content;

	public HomeBuyProcessItemDO getContent(){
		return content;
	}
	public void setContent(HomeBuyProcessItemDO content){
		this.content = content;
	}

	@Override
	public int getHomeListItemType() {
		return 3;
	}
}
