/*
 * Carries the contents of one share, filled through Builder and read through getters. The
 * thumbnail is the Bitmap given to setImage, with iconRes as the resource-id alternative.
 */
package com.tortebex.framework.social;

import android.graphics.Bitmap;

/**
 * What is shared to a platform: a web page with title, text, link and a thumbnail (a bitmap, or
 * else the icon resource).
 */
public class PlatformShareDO {
    private String title;
    private String content;
    private String url;
    private Bitmap icon;
    /**
     * A resource id, 0 unless set.
     */
    private int iconRes;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Like OAuthInfoDO.Builder, it changes a single instance, and build returns that same object.
     */
    public static class Builder {
        private final PlatformShareDO shareDO = new PlatformShareDO();

        public Builder setTitle(String title) {
            shareDO.title = title;
            return this;
        }

        public Builder setContent(String content) {
            shareDO.content = content;
            return this;
        }

        /**
         * The image becomes the icon that getIcon returns.
         */
        public Builder setImage(Bitmap image) {
            shareDO.icon = image;
            return this;
        }

        public Builder setUrl(String url) {
            shareDO.url = url;
            return this;
        }

        public PlatformShareDO build() {
            return shareDO;
        }
    }
}
