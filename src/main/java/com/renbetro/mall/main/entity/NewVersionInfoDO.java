/*
 * Serializable wrapper that holds a single NewVersionDO content, without the int id that the other
 * content wrappers carry.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class NewVersionInfoDO implements Serializable {

    private NewVersionDO content;

    public NewVersionDO getContent() {
        return content;
    }

    public void setContent(NewVersionDO content) {
        this.content = content;
    }

}
