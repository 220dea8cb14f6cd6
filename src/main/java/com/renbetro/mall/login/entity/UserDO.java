/*
 * Persistent user record built on the BaseDO base, with userId as its unique key. It carries the
 * session token that request headers use, the profile text and several int flags, and holds no
 * logic beyond getters and setters.
 */
package com.renbetro.mall.login.entity;

import com.tortebex.framework.persistence.database.BaseDO;
import com.tortebex.framework.persistence.database.annotation.Unique;

/**
 * A user account as the server returns it and the local store keeps it (one row a userId).
 * isLogin is 1 for the logged-in user, type 1 marks the current user, latestLoginTime orders the others.
 * certificateIdCard and certificateHuman are the identity and face verification states.
 */
public class UserDO extends BaseDO {

    /**
     * Unique column, so two stored rows never share an id. It is a long, which HeaderUtils turns
     * into text with String.valueOf.
     */
    @Unique
    private long userId;
    private String phoneNum;
    /**
     * Session token. HeaderUtils sends it as a header only when it is non-empty, so a null or ""
     * token leaves that header out.
     */
    private String token;
    private String nickName;
    private String avatarUrl;
    private String realName;
    private String employeeName;
    /**
     * Both verification states are ints, 0 on a new object until the server data or a setter fills
     * them.
     */
    private int certificateIdCard;
    private int certificateHuman;
    private int code;
    /**
     * Stored as an int rather than a boolean; a new object starts at 0 until setIsLogin is called.
     */
    private int isLogin;
    private int type;
    /**
     * A long, so a full timestamp fits; it is 0 until set.
     */
    private long latestLoginTime;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getCertificateIdCard() {
        return certificateIdCard;
    }

    public void setCertificateIdCard(int certificateIdCard) {
        this.certificateIdCard = certificateIdCard;
    }

    public int getCertificateHuman() {
        return certificateHuman;
    }

    public void setCertificateHuman(int certificateHuman) {
        this.certificateHuman = certificateHuman;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLatestLoginTime() {
        return latestLoginTime;
    }

    public void setLatestLoginTime(long latestLoginTime) {
        this.latestLoginTime = latestLoginTime;
    }
}
