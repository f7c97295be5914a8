/*
 * Read-only travel coupon with its id and name, a whole-number amount in money, and an end date
 * kept as a plain string.
 */
package com.galletor.dsqx.bean;

/**
 * Travel coupon; type is display text.
 */
public class Ticket extends Entity {
    private String id;
    private int money;
    private String ticketName;
    private String endDate;
    private String type;

    public String getId() {
        return id;
    }
    public int getMoney() {
        return money;
    }
    public String getTicketName() {
        return ticketName;
    }
    public String getEndDate() {
        return endDate;
    }
    public String getType() {
        return type;
    }
}
