package com.renbetro.mall.login.entity;

import java.io.Serializable;

/**
 * Answer to an SMS code check: the security code that the following register, bind or
 * password request sends.
 */
public class VerifyDO implements Serializable {

    private String securityCode;

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
