/*
 * Carries a position in plain doubles, with setters so the location code can fill it and getters
 * for readers; fields never set stay 0.0.
 */
package com.galletor.dsqx.bean;

/**
 * Location fix delivered by LocationUtils.
 */
public class AddressBean {
    private double longitude;
    private double latitude;
    private double altitude;

    public double getLongitude() {
        return longitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public double getLatitude() {
        return latitude;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public double getAltitude() {
        return altitude;
    }
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }
}
