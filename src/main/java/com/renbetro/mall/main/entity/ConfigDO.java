/*
 * Serializable wrapper that holds a single ConfigDetailDO as its content, which stays null until
 * setContent is called.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class ConfigDO implements Serializable {

    private ConfigDetailDO content;

    public ConfigDetailDO getContent() {
        return content;
    }

    public void setContent(ConfigDetailDO content) {
        this.content = content;
    }
}
