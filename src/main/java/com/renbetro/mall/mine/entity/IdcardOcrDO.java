/*
 * Holds one OCR answer as plain properties with a getter and setter per field; nothing here parses
 * or checks values, so every text field stays exactly as received and may be null.
 */
package com.renbetro.mall.mine.entity;

import java.io.Serializable;

/**
 * Text read from an identity card or driving licence picture (field names as the OCR answer gives them).
 */
public class IdcardOcrDO implements Serializable {

    /**
     * Defaults to false, so an answer that never sets it reads as unsuccessful.
     */
    private boolean success;
    private String name;
    private String num;
    private String sex;
    private String nationality;
    /**
     * Kept as a string; no date parsing or format check happens here.
     */
    private String birth;
    private String address;
    private String issue;
    /**
     * The underscore names carry into the accessors (getStart_date, setEnd_date, getVehicle_type),
     * so property names match the field names.
     */
    private String start_date;
    private String end_date;
    private String vehicle_type;
    /**
     * bankCard and driverLicenseFileNo sit alongside the identity card fields in the same type;
     * any field left unset stays null.
     */
    private String bankCard;
    private String driverLicenseFileNo;

    /**
     * Primitive boolean, so unlike the String getters this never returns null.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getDriverLicenseFileNo() {
        return driverLicenseFileNo;
    }

    public void setDriverLicenseFileNo(String driverLicenseFileNo) {
        this.driverLicenseFileNo = driverLicenseFileNo;
    }
}
