/*
 * Serializable aggregate of app-wide settings that is filled through setters and read back through
 * matching getters. Four fields (hotUpdate, hotSearch, footTab and startPage) are id-plus-content
 * wrappers defined in this package, while deliveryDays, downPayMent and sortType use types from
 * the car entity package. Nothing here validates or defaults a value, so references stay null and
 * ints stay 0 until they are set. Java serialization of an instance also needs every nested field
 * type to be serializable.
 */
package com.renbetro.mall.main.entity;

import com.renbetro.mall.car.entity.PickupTimeListDO;
import com.renbetro.mall.car.entity.PriceListDO;
import com.renbetro.mall.car.entity.SortTypeListDO;

import java.io.Serializable;

public class GlobalConfigDO implements Serializable {

    private HotUpdateDO hotUpdate;
    private HotSearchContainerDO hotSearch;
    private String hotline;
    private FootTabDO footTab;
    private PickupTimeListDO deliveryDays;
    private PriceListDO downPayMent;
    private StartPageDO startPage;
    private SortTypeListDO sortType;
    /**
     * Plain int whose allowed values this class does not define; it reads as 0 until it is set.
     */
    private int hiddenCarStatus;
    private int mandatoryAuth;// 是否强制实名认证

    public PickupTimeListDO getDeliveryDays() {
        return deliveryDays;
    }

    public PriceListDO getDownPayMent() {
        return downPayMent;
    }

    public FootTabDO getFootTab() {
        return footTab;
    }

    public int getHiddenCarStatus() {
        return hiddenCarStatus;
    }

    public HotSearchContainerDO getHotSearch() {
        return hotSearch;
    }

    public HotUpdateDO getHotUpdate() {
        return hotUpdate;
    }

    public String getHotline() {
        return hotline;
    }

    /**
     * Returns the stored int as it is. Callers get 0 when it was never set, and no range is
     * enforced.
     */
    public int getMandatoryAuth() {
        return mandatoryAuth;
    }

    public SortTypeListDO getSortType() {
        return sortType;
    }

    public StartPageDO getStartPage() {
        return startPage;
    }

    public void setDeliveryDays(PickupTimeListDO deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    public void setDownPayMent(PriceListDO downPayMent) {
        this.downPayMent = downPayMent;
    }

    public void setFootTab(FootTabDO footTab) {
        this.footTab = footTab;
    }

    public void setHiddenCarStatus(int hiddenCarStatus) {
        this.hiddenCarStatus = hiddenCarStatus;
    }

    public void setHotSearch(HotSearchContainerDO hotSearch) {
        this.hotSearch = hotSearch;
    }

    public void setHotUpdate(HotUpdateDO hotUpdate) {
        this.hotUpdate = hotUpdate;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public void setMandatoryAuth(int mandatoryAuth) {
        this.mandatoryAuth = mandatoryAuth;
    }

    public void setSortType(SortTypeListDO sortType) {
        this.sortType = sortType;
    }

    public void setStartPage(StartPageDO startPage) {
        this.startPage = startPage;
    }
}
