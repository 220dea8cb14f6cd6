package com.tortebex.framework.location;

/**
 * A location with its address, or a failure ({@link #getErrorCode()} not 0).
 */
public class LocationInfoDO {
    public static final int ERROR_NONE = 0;
    /** The app may not read the location. */
    public static final int ERROR_NO_PERMISSION = 1;
    /** No location provider is enabled. */
    public static final int ERROR_NO_PROVIDER = 2;
    /** No fix came in time. */
    public static final int ERROR_TIMEOUT = 3;

    private int errorCode;
    private double latitude;
    private double longitude;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String address;

    public LocationInfoDO(int errorCode) {
        this.errorCode = errorCode;
    }

    public LocationInfoDO(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The postal code of the place, when the geocoder knows it. */
    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String country, String province, String city, String cityCode, String district,
                    String street, String address) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.address = address;
    }
}
