package com.tortebex.framework.persistence.database;

import java.io.Serializable;

/**
 * Base of the objects stored by BaseDAO. columnId is the row's own key (INTEGER PRIMARY KEY
 * AUTOINCREMENT), filled in when a row is inserted or read; 0 means "not stored yet".
 */
public class BaseDO implements Serializable {

    private long columnId;

    public long getColumnId() {
        return columnId;
    }

    public void setColumnId(long columnId) {
        this.columnId = columnId;
    }
}
