/*
 * Serializable data holder for one bundle entry: a build number, a SHA-1 string, a URL, an integer
 * bundleV, a status code, a version string and a list of RNPatchDO patches. Each field has a plain
 * getter and setter with no checks, so any field stays null or zero until it is set.
 */
package com.renbetro.mall.react.entity;

import java.io.Serializable;
import java.util.List;

public class RNBundleDO implements Serializable{
    private int build;
    private String bundleSha1;
    private String bundleUrl;
    private int bundleV;
    /**
     * Held by reference: the getter returns the same list the setter received, so changes to that
     * list show through this object.
     */
    private List<RNPatchDO> patchs;
    private int status;
    private String version;


    public int getBuild() {
        return build;
    }

    public String getBundleSha1() {
        return bundleSha1;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public int getBundleV() {
        return bundleV;
    }

    public List<RNPatchDO> getPatchs() {
        return patchs;
    }

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public void setBundleSha1(String bundleSha1) {
        this.bundleSha1 = bundleSha1;
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }

    public void setBundleV(int bundleV) {
        this.bundleV = bundleV;
    }

    public void setPatchs(List<RNPatchDO> patchs) {
        this.patchs = patchs;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
