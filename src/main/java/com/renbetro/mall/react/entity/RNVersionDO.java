/*
 * Serializable holder whose only field is a list of RNBundleDO entries named android.
 */
package com.renbetro.mall.react.entity;

import java.io.Serializable;
import java.util.List;

public class RNVersionDO implements Serializable{
    private List<RNBundleDO> android;

    public List<RNBundleDO> getAndroid() {
        return android;
    }

    public void setAndroid(List<RNBundleDO> android) {
        this.android = android;
    }
}
