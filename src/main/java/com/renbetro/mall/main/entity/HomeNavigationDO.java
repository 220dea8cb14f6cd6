/*
 * Navigation section of the home list: a list of HomeItemDO entries. It reports item type 101,
 * which keeps it distinct from the banner's 100.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;
import java.util.List;

public class HomeNavigationDO implements IHomeListItemDO, Serializable {
	private List<HomeItemDO> content;

	public List<HomeItemDO> getContent() {
		return content;
	}

	public void setContent(List<HomeItemDO> content) {
		this.content = content;
	}

	@Override
	public int getHomeListItemType() {
		return 101;
	}
}
