/*
 * Read-only order data: its code, the activity it belongs to, its line items and its total.
 * OrderDetailFragment shows these fields and also uses them to build the payment hand-off and the
 * share payload.
 */
package com.galletor.dsqx.bean;

import java.util.List;

/**
 * Order with its line items.
 */
public class Order extends Entity {
    private String id;
    private String orderCode;
    private String activityId;
    private List<OrderDetail> detailList;
    private double totalPrice;

    public String getId() {
        return id;
    }
    public double getTotalPrice() {
        return totalPrice;
    }
    public String getOrderCode() {
        return orderCode;
    }
    public String getActivityId() {
        return activityId;
    }
    public List<OrderDetail> getDetailList() {
        return detailList;
    }
}
