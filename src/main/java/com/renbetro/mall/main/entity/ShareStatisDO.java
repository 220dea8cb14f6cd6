/*
 * Serializable record holding its own int id, an owning user id, a car item id, an int shareCh
 * value and a free-form content string.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class ShareStatisDO implements Serializable {

    private int id;
    /**
     * belongUserId is a long while the other ids are ints, so copying it into an int would need an
     * explicit narrowing cast.
     */
    private long belongUserId;
    private int carItemId;
    private int shareCh;
    private String content;

    public long getBelongUserId() {
        return belongUserId;
    }

    public int getCarItemId() {
        return carItemId;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getShareCh() {
        return shareCh;
    }

    public void setBelongUserId(long belongUserId) {
        this.belongUserId = belongUserId;
    }

    public void setCarItemId(int carItemId) {
        this.carItemId = carItemId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShareCh(int shareCh) {
        this.shareCh = shareCh;
    }

}
