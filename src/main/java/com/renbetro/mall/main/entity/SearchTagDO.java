/*
 * Persistable tag record that extends the framework BaseDO and has a single tagName string marked
 * with the framework's @Unique annotation.
 */
package com.renbetro.mall.main.entity;

import com.tortebex.framework.persistence.database.BaseDO;
import com.tortebex.framework.persistence.database.annotation.Unique;

public class SearchTagDO extends BaseDO {

    @Unique
    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
