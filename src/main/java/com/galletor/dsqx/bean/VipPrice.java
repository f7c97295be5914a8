package com.galletor.dsqx.bean;

/**
 * Membership price.
 */
public class VipPrice extends Entity {
    private double price;
    private double vipPrice;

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
}
