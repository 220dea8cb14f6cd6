/*
 * Holds the parameters of a WeChat pay call. Each field maps to a key of that request: fastjson
 * uses the field names as keys, except packageValue, which is renamed to "package".
 * show_result_url is carried alongside those keys.
 */
package com.renbetro.mall.order.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * WeChat pay request parameters. Serialized to JSON under the names that the WeChat pay call reads.
 */
public class PayParamsDO implements Serializable {

    /**
     * appid, partnerid, prepayid and noncestr keep lowercase names without camel case, so the keys
     * fastjson derives match the request's key names.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a reserved word in Java and cannot name a field, so the field gets another name
     * and this annotation restores the key.
     */
    @JSONField(name = "package")
    private String packageValue;
    private String noncestr;
    /**
     * Kept as text, not a number, so the value is passed on exactly as received.
     */
    private String timestamp;
    /**
     * The signature over the other parameters. Changing any signed field after it is set
     * invalidates it.
     */
    private String sign;
    /**
     * The underscore name matches the key directly, and the getter and setter keep that spelling
     * for the same reason.
     */
    private String show_result_url;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getShow_result_url() {
        return show_result_url;
    }

    public void setShow_result_url(String show_result_url) {
        this.show_result_url = show_result_url;
    }
}
