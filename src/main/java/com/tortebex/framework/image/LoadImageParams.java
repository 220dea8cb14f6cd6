package com.tortebex.framework.image;

import android.widget.ImageView;

/**
 * What to load and where: the image url (http(s)://, file:// or res://&lt;package&gt;/&lt;id&gt;),
 * the target view, a placeholder shown until the image arrives, the scale type, an optional
 * size to decode to and a mode ({@link #MODE_CIRCLE} crops to a circle, e.g. for avatars).
 */
public class LoadImageParams {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_CIRCLE = 1;

    private final String url;
    private final BaseImageView imageView;
    private final int placeholder;
    private final ImageView.ScaleType scaleType;
    private final int width;
    private final int height;
    private final int mode;

    private LoadImageParams(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        placeholder = builder.placeholder;
        scaleType = builder.scaleType;
        width = builder.width;
        height = builder.height;
        mode = builder.mode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public BaseImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMode() {
        return mode;
    }

    public static class Builder {
        private String url;
        private BaseImageView imageView;
        private int placeholder;
        private ImageView.ScaleType scaleType;
        private int width;
        private int height;
        private int mode = MODE_NORMAL;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(BaseImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /** Drawable or mipmap id shown while loading and when loading fails; 0 for none. */
        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder scaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /** Width in pixels the image is decoded down to (0 keeps the full size). */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /** Height in pixels the image is decoded down to (0 keeps the full size). */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public LoadImageParams build() {
            return new LoadImageParams(this);
        }
    }
}
