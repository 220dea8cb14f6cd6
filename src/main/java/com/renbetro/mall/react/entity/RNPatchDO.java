/*
 * Serializable data holder for one patch: a SHA-1 string, a URL, and a version kept as a String,
 * unlike the int version fields of RNBundleDO; it has plain getters and setters only.
 */
package com.renbetro.mall.react.entity;

import java.io.Serializable;

public class RNPatchDO implements Serializable{
    private String patchSha1;
    private String patchUrl;
    private String patchV;

    public String getPatchSha1() {
        return patchSha1;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public String getPatchV() {
        return patchV;
    }

    public void setPatchSha1(String patchSha1) {
        this.patchSha1 = patchSha1;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public void setPatchV(String patchV) {
        this.patchV = patchV;
    }
}
