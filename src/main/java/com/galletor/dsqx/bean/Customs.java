package com.galletor.dsqx.bean;

/**
 * Item of the user's own custom requests.
 */
public class Customs extends Entity {
    private String id;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
}
