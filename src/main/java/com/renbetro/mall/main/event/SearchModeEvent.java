/*
 * Carries one car filter choice: a SearchMode naming the kind of filter, plus the brand, series,
 * price or text value that goes with it. Each setter returns this, so a choice is built in one
 * chain, for example new SearchModeEvent().setSearchMode(SearchMode.brand).setBrand(b). The class
 * does not extend TaoqiEvent and has no HttpResult.
 */
package com.renbetro.mall.main.event;

import com.renbetro.mall.car.entity.CarBrandDO;
import com.renbetro.mall.car.entity.CarSeriesDO;
import com.renbetro.mall.car.entity.PriceDO;

/**
 * 车辆筛选选项
 *
 */
public class SearchModeEvent {

	public enum SearchMode{
		brand,
		series,
		type,
		name,
		tag,
		downPayment,
		keyword
	}

	/**
	 * Fields not set for the chosen mode stay null. Nothing checks that the value set matches the
	 * mode.
	 */
	private SearchMode searchMode;
	private CarSeriesDO series;
	private CarBrandDO brand;
	private PriceDO price;
	private String keyword;
	private String type;
	private String name;
	private String tag;

	/**
	 * Returns this so calls can chain. Calling a setter twice keeps only the last value.
	 */
	public SearchModeEvent setSearchMode(SearchMode searchMode){
		this.searchMode = searchMode;
		return this;
	}

	public SearchModeEvent setSeries(CarSeriesDO series){
		this.series = series;
		return this;
	}

	public SearchModeEvent setBrand(CarBrandDO brand){
		this.brand = brand;
		return this;
	}

	public SearchModeEvent setPrice(PriceDO price){
		this.price = price;
		return this;
	}

	public SearchModeEvent setKeyword(String keyword){
		this.keyword = keyword;
		return this;
	}

	public SearchModeEvent setType(String type){
		this.type = type;
		return this;
	}

	public SearchModeEvent setName(String name){
		this.name = name;
		return this;
	}

	public SearchModeEvent setTag(String tag){
		this.tag = tag;
		return this;
	}

	public SearchMode getSearchMode(){
		return searchMode;
	}

	public CarSeriesDO getSeries(){
		return series;
	}

	public CarBrandDO getBrand(){
		return brand;
	}

	public String getName(){
		return name;
	}

	public String getType(){
		return type;
	}

	public String getKeyword(){
		return keyword;
	}

	public PriceDO getPrice(){
		return price;
	}

	public String getTag(){
		return tag;
	}
}
