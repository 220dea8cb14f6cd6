package com.renbetro.mall.order.entity;

import java.io.Serializable;

/**
 * A red packet used on an order; amount in cents.
 */
public class UserRedPacketDO implements Serializable {

    private String name;
    private long amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
