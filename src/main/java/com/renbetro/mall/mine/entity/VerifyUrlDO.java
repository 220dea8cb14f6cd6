/*
 * Serializable data object carrying a verifyUrl string and two flags, openOriginal and
 * isCertificate, through plain accessors.
 */
package com.renbetro.mall.mine.entity;

import java.io.Serializable;

public class VerifyUrlDO implements Serializable{
    private boolean openOriginal;
    /**
     * The field keeps its is prefix, but its accessors drop it: isCertificate and setCertificate.
     */
    private boolean isCertificate;
    private String verifyUrl;

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public boolean isCertificate() {
        return isCertificate;
    }

    public boolean isOpenOriginal() {
        return openOriginal;
    }

    public void setCertificate(boolean certificate) {
        isCertificate = certificate;
    }

    public void setOpenOriginal(boolean openOriginal) {
        this.openOriginal = openOriginal;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }
}
