/*
 * Membership price pair: the regular price and the VIP price, both read-only.
 */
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
    public double getVipPrice() {
        return vipPrice;
    }
}
