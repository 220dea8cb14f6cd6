/*
 * Holds one user's authorization as returned by a social platform. It is filled once through
 * Builder and then read through getters. Of the fields declared here, only the nickname and avatar
 * URL have setters for changing them afterwards.
 */
package com.tortebex.framework.social;

import com.tortebex.framework.social.listener.PlatformListener;

import java.io.Serializable;

/**
 * A user's authorization from a third-party platform (wechat, qq, alipay): the platform's id of
 * the user, the token and the profile the platform gave.
 */
public class OAuthInfoDO extends PlatformListener.PlatformDO implements Serializable {
    /**
     * A fixed serial version keeps serialized objects readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set by Builder.userId, not by a method of this name.
     */
    private String unionid;
    private String openId;
    private String accessToken;
    private String nickname;
    /**
     * Kept as the number the platform gives; this class gives it no meaning.
     */
    private int gender;
    private String province;
    private String city;
    private String country;
    private String avatarUrl;
    /**
     * Kept as the platform gives it; no unit or conversion is applied here.
     */
    private long expiresIn;
    private String platformName;

    /** The platform's id of the user (wechat unionid, qq openid, alipay user id). */
    public String getUnionid() {
        return unionid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    /** "wechat", "qq" or "alipay". */
    public String getPlatformName() {
        return platformName;
    }

    /**
     * Writes straight into the single OAuthInfoDO created with the builder. build returns that
     * same object each time, so setting fields after build changes objects already handed out.
     */
    public static class Builder {
        private final OAuthInfoDO info = new OAuthInfoDO();

        /**
         * The user id goes into unionid, the field that getUnionid returns.
         */
        public Builder userId(String userId) {
            info.unionid = userId;
            return this;
        }

        public Builder openId(String openId) {
            info.openId = openId;
            return this;
        }

        public Builder token(String accessToken) {
            info.accessToken = accessToken;
            return this;
        }

        public Builder nickname(String nickname) {
            info.nickname = nickname;
            return this;
        }

        public Builder gender(int gender) {
            info.gender = gender;
            return this;
        }

        public Builder province(String province) {
            info.province = province;
            return this;
        }

        public Builder city(String city) {
            info.city = city;
            return this;
        }

        public Builder country(String country) {
            info.country = country;
            return this;
        }

        public Builder avatarUrl(String avatarUrl) {
            info.avatarUrl = avatarUrl;
            return this;
        }

        public Builder expiresIn(long expiresIn) {
            info.expiresIn = expiresIn;
            return this;
        }

        public Builder platform(String platformName) {
            info.platformName = platformName;
            return this;
        }

        public OAuthInfoDO build() {
            return info;
        }
    }
}
