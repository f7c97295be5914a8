package com.galletor.dsqx.bean;

/**
 * Hotel information; tels is a comma-separated list of phone numbers.
 */
public class HotelInfo extends Entity {
    private String tels;

    public String getTels() {
        return tels;
    }
}
