/*
 * Serializable description of one home-page entry: display sizes, title texts, several URL
 * strings, a color, an optional car item list and an optional HomeMarketInfoDO. Each field is
 * independent, and no method checks, for example, that marketInfo is present when marketing is
 * true. Values are stored and returned as given, with no URL or size validation.
 */
package com.renbetro.mall.main.entity;

import com.renbetro.mall.car.entity.CarItemDO;

import java.io.Serializable;
import java.util.List;

public class HomeActionDO implements Serializable {

    /**
     * height and width are primitives, so an entry that never had them set reports 0 for both.
     */
    private int height;
    private int width;
    private boolean marketing;
    private String title;
    private String subTitle;
    private String actionUrl;
    private String iconUrl;
    private String picUrl;
    private String color;
    private String tagUrl;
    /**
     * The list reference is held as given, and getCarItemList returns that same list, so an edit
     * made through either side changes the shared instance.
     */
    private List<CarItemDO> carItemList;
    private HomeMarketInfoDO marketInfo;

    public String getActionUrl() {
        return actionUrl;
    }

    public List<CarItemDO> getCarItemList() {
        return carItemList;
    }

    public String getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public HomeMarketInfoDO getMarketInfo() {
        return marketInfo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The boolean getter is named isMarketing per the JavaBeans convention, so bean-based tools
     * see the property as marketing.
     */
    public boolean isMarketing() {
        return marketing;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setCarItemList(List<CarItemDO> carItemList) {
        this.carItemList = carItemList;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMarketInfo(HomeMarketInfoDO marketInfo) {
        this.marketInfo = marketInfo;
    }

    public void setMarketing(boolean marketing) {
        this.marketing = marketing;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
