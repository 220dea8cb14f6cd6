/*
 * Lets home sections of different types share one list, with each section naming its kind by an
 * int code.
 */
package com.renbetro.mall.main.entity;

public interface IHomeListItemDO {
	int getHomeListItemType();
}
