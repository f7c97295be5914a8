/*
 * Payment hand-off that is filled through setters and passed to PayActivity as an intent extra.
 * Only the order code and the total can be read back here; the other fields have setters alone.
 */
package com.galletor.dsqx.bean;

/**
 * Payment hand-off: price is the list price, totalPrice the amount to charge, payType 1 = activity order, 2 = VIP order.
 */
public class OrderSignUp extends Entity {
    private String orderId;
    private String orderCode;
    private String actId;
    /**
     * OrderDetailFragment's pay action sets neither price nor count, so both reach PayActivity as
     * 0 when this is built from an order.
     */
    private double price;
    private double totalPrice;
    private int count;
    /**
     * OrderDetailFragment always sets this to 1.
     */
    private int payType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getOrderCode() {
        return orderCode;
    }
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    public void setActId(String actId) {
        this.actId = actId;
    }
    public void setPrice(double price) {
        this.price = price;
    }
    public double getTotalPrice() {
        return totalPrice;
    }
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setPayType(int payType) {
        this.payType = payType;
    }
}
