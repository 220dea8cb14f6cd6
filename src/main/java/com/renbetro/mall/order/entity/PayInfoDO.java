/*
 * Bundles payment data as a mutable bean: the parameters both as a raw string and as a structured
 * PayParamsDO, plus the pay type. The setters keep the two parameter forms independent, and
 * nothing here keeps them in step.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;

public class PayInfoDO implements Serializable {

    private String paramStr;
    private PayParamsDO params;
    private int payType;

    public String getParamStr() {
        return paramStr;
    }

    public PayParamsDO getParams() {
        return params;
    }

    public int getPayType() {
        return payType;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public void setParams(PayParamsDO params) {
        this.params = params;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
