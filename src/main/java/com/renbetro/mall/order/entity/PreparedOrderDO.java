/*
 * Describes an order prepared before creation as a mutable bean: the amounts, the lease plan, the
 * SKU properties and the available coupons, each read and set through plain accessors. No total is
 * derived here; orderAmount is stored as given and is not computed from deliveryAmount or
 * serviceAmount. Both lists are stored and returned by reference, so a caller who changes a
 * returned list also changes this object.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单信息（包含租期方案，租金等）
 */
public class PreparedOrderDO implements Serializable {

    // 配送费用
    private long deliveryAmount;
    // 商品id
    private int itemId;
    // 租期方案
    private LeasePlanDO leasePlan;
    // 订单金额
    private long orderAmount;
    // 订单名称
    private String orderName;

    /**
     * Payment type code with no comment of its own; its possible values are not defined in this
     * class.
     */
    private int payType;
    // 商品图片
    private String picUrl;
    // 发货时间
    private String sendTime;
    // 服务费
    private long serviceAmount;
    // 规格信息
    private List<SkuPropertiesDO> skuProperties;
    // 优惠券
    private List<UserRedPacketDO> userRedPacketList;

    public long getDeliveryAmount() {
        return deliveryAmount;
    }

    public int getItemId() {
        return itemId;
    }

    public LeasePlanDO getLeasePlan() {
        return leasePlan;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getPayType() {
        return payType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSendTime() {
        return sendTime;
    }

    public long getServiceAmount() {
        return serviceAmount;
    }

    /**
     * Returns the stored list itself, or null when it was never set, so callers should check
     * before iterating.
     */
    public List<SkuPropertiesDO> getSkuProperties() {
        return skuProperties;
    }

    public List<UserRedPacketDO> getUserRedPacketList() {
        return userRedPacketList;
    }

    public void setDeliveryAmount(long deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setLeasePlan(LeasePlanDO leasePlan) {
        this.leasePlan = leasePlan;
    }

    public void setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setServiceAmount(long serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setSkuProperties(List<SkuPropertiesDO> skuProperties) {
        this.skuProperties = skuProperties;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list show through the
     * getter.
     */
    public void setUserRedPacketList(List<UserRedPacketDO> userRedPacketList) {
        this.userRedPacketList = userRedPacketList;
    }
}
