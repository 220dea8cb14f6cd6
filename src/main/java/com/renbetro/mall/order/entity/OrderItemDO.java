/*
 * Holds one order as the order list returns it and as the local store keeps it. The @Unique id
 * makes id the row key, so OrderManager.saveOrder can update an existing row or add a new one. The
 * remaining fields are plain values copied from the response.
 */
package com.renbetro.mall.order.entity;

import com.tortebex.framework.persistence.database.BaseDO;
import com.tortebex.framework.persistence.database.annotation.Unique;

/**
 * An order as the order list gives it (kept in the local store, one row an id); price is in cents.
 */
public class OrderItemDO extends BaseDO {

    /**
     * The uniqueness key for the local store: saving a second object with the same id targets the
     * same row.
     */
    @Unique
    private long id;
    /**
     * The trade number; other order calls, such as the contract request, are addressed by trade
     * number rather than id.
     */
    private String tradeNo;
    private String orderName;
    private String picUrl;
    /**
     * A long of minor units, for example 12900 stands for 129.00.
     */
    private long price;
    /**
     * The raw status code from the server, kept unchanged.
     */
    private int status;
    /**
     * createTime and expiredTime are kept as raw longs, with no conversion here.
     */
    private long createTime;
    private long expiredTime;
    /**
     * The pickup address as a single text, not a CarPickAddressDO.
     */
    private String obtainCarAddress;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getObtainCarAddress() {
        return obtainCarAddress;
    }

    public void setObtainCarAddress(String obtainCarAddress) {
        this.obtainCarAddress = obtainCarAddress;
    }
}
