package com.galletor.dsqx.bean;

/**
 * Study-tour / activity list item.
 */
public class ActivityBean extends Entity {
    private String id;
    private String title;
    private String shortDesc;
    private String minMoney;
    private String startDate;
    private String endDate;
    private String displayImage;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getShortDesc() {
        return shortDesc;
    }
    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }
    public String getMinMoney() {
        return minMoney;
    }
    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }
    public String getStartDate() {
        return startDate;
    }
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    public String getEndDate() {
        return endDate;
    }
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    public String getDisplayImage() {
        return displayImage;
    }
    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }
}
