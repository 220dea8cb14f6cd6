package com.renbetro.mall.msg.entity;

import com.tortebex.framework.persistence.database.BaseDO;
import com.tortebex.framework.persistence.database.annotation.Unique;

/**
 * A message category of a user with its unread count (kept in the local store, one row a code and user).
 */
public class MsgCategoryDO extends BaseDO {

    @Unique
    private String code;
    private String name;
    @Unique
    private long userId;
    private int unread;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
