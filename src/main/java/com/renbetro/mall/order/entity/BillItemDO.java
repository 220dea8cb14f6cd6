/*
 * Holds one bill of an order: trade number, amount, pay type, pay time and memo. It implements
 * Serializable and can travel in an Intent or Bundle.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;

/**
 * One bill of an order; amount in cents.
 */
public class BillItemDO implements Serializable {

    private String tradeNo;
    /**
     * A long of minor units, for example 1999 stands for 19.99.
     */
    private long amount;
    /**
     * Stored as the raw int code; no mapping to pay channels is kept here.
     */
    private int payType;
    private long payTime;
    private String memo;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    /**
     * Free text shown with the bill; may be null when the source gives none.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
