/*
 * Holds one activity entry as Gson fills it from a reply. Every field, money and dates included,
 * is a string and is only read through getters.
 */
package com.galletor.dsqx.bean;

/**
 * Study-tour / activity list item.
 */
public class ActivityBean extends Entity {
    private String id;
    private String title;
    private String shortDesc;
    /**
     * Kept as the text received, so any number formatting is left to whoever shows it.
     */
    private String minMoney;
    private String startDate;
    private String endDate;
    private String displayImage;

    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public String getShortDesc() {
        return shortDesc;
    }
    public String getMinMoney() {
        return minMoney;
    }
    public String getStartDate() {
        return startDate;
    }
    public String getEndDate() {
        return endDate;
    }
    public String getDisplayImage() {
        return displayImage;
    }
}
