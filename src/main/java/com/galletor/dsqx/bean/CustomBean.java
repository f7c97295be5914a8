package com.galletor.dsqx.bean;

/**
 * Reply to submitting a custom request.
 */
public class CustomBean extends Entity {
    private String id;

    public String getId() {
        return id;
    }
}
