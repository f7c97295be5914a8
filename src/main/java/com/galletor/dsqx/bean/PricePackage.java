/*
 * Price option of an activity, with its list and VIP prices, its sales count and its stock. It
 * also has setters for the activity id and name and for the image, so a caller can fill these
 * after loading.
 */
package com.galletor.dsqx.bean;

/**
 * Price option of an activity. count (how many to buy) and check are client-side; count starts at 1.
 */
public class PricePackage extends Entity {
    private String id;
    private String actId;
    private String actName;
    private String name;
    private String remark;
    private String priceImg;
    private double price;
    private double vipPrice;
    private int buys;
    private int stock;
    /**
     * Starts at 1 rather than the int default of 0, so a freshly loaded option already stands for
     * one unit.
     */
    private int count = 1;
    private boolean check;

    public String getId() {
        return id;
    }
    public String getActId() {
        return actId;
    }
    public void setActId(String actId) {
        this.actId = actId;
    }
    public String getActName() {
        return actName;
    }
    public void setActName(String actName) {
        this.actName = actName;
    }
    public String getName() {
        return name;
    }
    public String getRemark() {
        return remark;
    }
    public String getPriceImg() {
        return priceImg;
    }
    public void setPriceImg(String priceImg) {
        this.priceImg = priceImg;
    }
    public double getPrice() {
        return price;
    }
    public double getVipPrice() {
        return vipPrice;
    }
    public int getBuys() {
        return buys;
    }
    public int getStock() {
        return stock;
    }
    public int getCount() {
        return count;
    }
    /**
     * Takes any int. Keeping count between 1 and stock is left to the caller.
     */
    public void setCount(int count) {
        this.count = count;
    }
    public boolean isCheck() {
        return check;
    }
    /**
     * Selection state is kept only on this object and is never sent back.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
