/*
 * Read-only line item of an order: title, unit price, count and image path. The order page lists
 * these, and its share step uses the first item's image and title.
 */
package com.galletor.dsqx.bean;

/**
 * Line item of an order.
 */
public class OrderDetail extends Entity {
    private String title;
    private double price;
    private int count;
    private String imgPath;

    public String getTitle() {
        return title;
    }
    public double getPrice() {
        return price;
    }
    public int getCount() {
        return count;
    }
    public String getImgPath() {
        return imgPath;
    }
}
