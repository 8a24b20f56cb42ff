/*
 * Holds a place: the address text and its coordinates, stored as given, with no range check on
 * latitude or longitude.
 */
package com.bramerio.zicerichtext.bean;

/**
 * An address block: the address text and its coordinates.
 */
public class ContentAddressBean {
    private String address;
    private double latitude;
    private double longitude;

    public ContentAddressBean(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }
}
