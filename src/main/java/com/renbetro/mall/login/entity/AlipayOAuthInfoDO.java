package com.renbetro.mall.login.entity;

import java.io.Serializable;

/**
 * Alipay sign-in: params is the signed auth info string handed to the Alipay SDK.
 */
public class AlipayOAuthInfoDO implements Serializable {

    private String params;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
