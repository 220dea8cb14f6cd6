/*
 * Holds one payment record of an order as a mutable bean. Each field has a plain getter and setter
 * with no validation or derived values, so any value set comes back unchanged. Amounts are whole
 * numbers kept in a long, and the pay time is kept as text, not parsed.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;

/**
 * 支付信息
 */
public class OrderPayListDO implements Serializable {

    /**
     * Record id, an int that stays 0 until set.
     */
    private int id;

    /**
     * Links the payment to its order; it is an int, while userId below is a long.
     */
    private int orderId;

    // 外部交易号
    private String outTradeNo;

    // 支付金额
    private long payMoney;

    // 支付时间
    private String payTime;

    // 支付类型
    private int payType;

    // 支付状态
    private int status;

    // 三方交易对外号
    private String tradeNo;

    // 用户id
    private long userId;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public long getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public long getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayMoney(long payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
