/*
 * Plain holder for a chosen plate province string; unlike the other events it carries no
 * HttpResult.
 */
package com.renbetro.mall.mine.event;

/**
 * 车牌省份点击事件
 */
public class ProvinceSelectEvent {
    public String province;

    public ProvinceSelectEvent(String province) {
        this.province = province;
    }
}
