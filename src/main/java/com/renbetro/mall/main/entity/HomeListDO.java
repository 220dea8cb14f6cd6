/*
 * Groups five home page sections, each in its own typed field: banner, navigation, recommend list,
 * platform description and buy process. Each section type implements IHomeListItemDO and reports
 * its own code: 100, 101, 0, 2 and 3 in field order. A caller can therefore flatten these fields
 * into one list and tell the entries apart by code. Any field left unset stays null.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class HomeListDO implements Serializable {

	private HomeBannerDO banner;
	private HomeNavigationDO navigation;
	private HomeRecommendListDO recommendList;
	/**
	 * The post field and its getter and setter hold the platform description section under the
	 * name post.
	 */
	private HomePlatformDescDO post;
	private HomeBuyProcessDO buyProcess;

	public HomeBannerDO getBanner() {
		return banner;
	}

	public void setBanner(HomeBannerDO banner) {
		this.banner = banner;
	}

	public HomeNavigationDO getNavigation() {
		return navigation;
	}

	public void setNavigation(HomeNavigationDO navigation) {
		this.navigation = navigation;
	}

	public HomeRecommendListDO getRecommendList() {
		return recommendList;
	}

	public void setRecommendList(HomeRecommendListDO recommendList) {
		this.recommendList = recommendList;
	}

	public HomePlatformDescDO getPost() {
		return post;
	}

	public void setPost(HomePlatformDescDO post) {
		this.post = post;
	}

	public HomeBuyProcessDO getBuyProcess() {
		return buyProcess;
	}

	public void setBuyProcess(HomeBuyProcessDO buyProcess) {
		this.buyProcess = buyProcess;
	}

}
