package com.galletor.dsqx.bean;

/**
 * Trip leader to be rated; rating stays 0 until the user rates.
 */
public class ActLeader extends Entity {
    private String userName;

    private String userId;
    private int rating;

    public String getUserId() {
        return userId;
    }
    public int getRating() {
        return rating;
    }
    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getUserName() {
        return userName;
    }
}
