/*
 * Serializable bean of one car's display fields: identity, prices, a link target, picture URLs and
 * description text. Each field is read and written through a plain getter and setter.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class CarItemDO implements Serializable {
	/**
	 * id is a primitive int, so a bean whose id was never set reports 0, not null.
	 */
	private int id;
	private String name;
	/**
	 * downPayment and guidedPrice are whole-number longs with no range check, so zero and negative
	 * amounts pass through unchanged.
	 */
	private long downPayment;
	/**
	 * actionUrl and the picture URLs are kept as given, with no check that they are non-null or
	 * well-formed.
	 */
	private String actionUrl;
	private String taotaoPicUrl;
	private String feedsPicUrl;
	private String taotaoDesc;
	/**
	 * carTypeName is free text. Nothing ties it to the numeric id.
	 */
	private String carTypeName;
	private long guidedPrice;

	public int getId(){
		return id;
	}
	public void setId(int id){
		this.id = id;
	}

	public String getName(){
		return name;
	}
	public void setName(String name){
		this.name = name;
	}

	public long getDownPayment(){
		return downPayment;
	}
	public void setDownPayment(long downPayment){
		this.downPayment = downPayment;
	}

	public String getActionUrl(){
		return actionUrl;
	}
	public void setActionUrl(String actionUrl){
		this.actionUrl = actionUrl;
	}

	public String getTaotaoPicUrl(){
		return taotaoPicUrl;
	}
	public void setTaotaoPicUrl(String taotaoPicUrl){
		this.taotaoPicUrl = taotaoPicUrl;
	}

	public String getFeedsPicUrl(){
		return feedsPicUrl;
	}
	public void setFeedsPicUrl(String feedsPicUrl){
		this.feedsPicUrl = feedsPicUrl;
	}

	public String getTaotaoDesc(){
		return taotaoDesc;
	}
	public void setTaotaoDesc(String taotaoDesc){
		this.taotaoDesc = taotaoDesc;
	}

	public String getCarTypeName(){
		return carTypeName;
	}
	public void setCarTypeName(String carTypeName){
		this.carTypeName = carTypeName;
	}

	public long getGuidedPrice(){
		return guidedPrice;
	}
	public void setGuidedPrice(long guidedPrice){
		this.guidedPrice = guidedPrice;
	}

}
