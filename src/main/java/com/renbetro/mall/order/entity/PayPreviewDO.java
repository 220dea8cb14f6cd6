/*
 * Serializable holder for a payment preview: the amounts already paid, due this period, the
 * minimum payment and the total, plus the list of order payment entries. Amounts are plain long
 * values with no conversion done here.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;
import java.util.List;

public class PayPreviewDO implements Serializable {

    private long alreadyPayAmount;//已付金额
    private long needPayAmount;//本期应付
    private long payAmountLowerLimit;//最低支付
    /**
     * The getter returns this same list instance, so changes made by a caller show up here;
     * serializing works only if the list and its elements are serializable.
     */
    private List<OrderPayListDO> orderPayDTOList;//订单列表
    private long totalAmount;//金额

    public long getAlreadyPayAmount() {
        return alreadyPayAmount;
    }

    public void setAlreadyPayAmount(long alreadyPayAmount) {
        this.alreadyPayAmount = alreadyPayAmount;
    }

    public long getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(long needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public List<OrderPayListDO> getOrderPayDTOList() {
        return orderPayDTOList;
    }

    public void setOrderPayDTOList(List<OrderPayListDO> orderPayDTOList) {
        this.orderPayDTOList = orderPayDTOList;
    }

    public long getPayAmountLowerLimit() {
        return payAmountLowerLimit;
    }

    public void setPayAmountLowerLimit(long payAmountLowerLimit) {
        this.payAmountLowerLimit = payAmountLowerLimit;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }
}
