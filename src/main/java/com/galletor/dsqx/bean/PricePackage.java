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
    private int count = 1;
    private boolean check;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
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
    public void setName(String name) {
        this.name = name;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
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
    public void setPrice(double price) {
        this.price = price;
    }
    public double getVipPrice() {
        return vipPrice;
    }
    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }
    public int getBuys() {
        return buys;
    }
    public void setBuys(int buys) {
        this.buys = buys;
    }
    public int getStock() {
        return stock;
    }
    public void setStock(int stock) {
        this.stock = stock;
    }
    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public boolean isCheck() {
        return check;
    }
    public void setCheck(boolean check) {
        this.check = check;
    }
}
