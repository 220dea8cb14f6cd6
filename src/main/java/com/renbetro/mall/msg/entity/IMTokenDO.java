package com.renbetro.mall.msg.entity;

import java.io.Serializable;

/**
 * The token the IM connection is opened with.
 */
public class IMTokenDO implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
