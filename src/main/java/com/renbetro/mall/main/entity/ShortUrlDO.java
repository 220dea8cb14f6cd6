/*
 * Holds one shortened link string, stored and returned unchanged and null until set.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

/**
 * A shortened link.
 */
public class ShortUrlDO implements Serializable {

    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
