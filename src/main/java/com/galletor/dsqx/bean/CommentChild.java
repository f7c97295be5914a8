package com.galletor.dsqx.bean;

/**
 * One comment under an OtherCustoms item.
 */
public class CommentChild extends Entity {
    private String userName;
    private String content;

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
