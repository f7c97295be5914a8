/*
 * Holds one of the user's own requests as received: type name, content, creation date, status and
 * id are all strings with getters only, so list code cannot change them.
 */
package com.galletor.dsqx.bean;

/**
 * Item of the user's own custom requests.
 */
public class Customs extends Entity {
    private String customTypeName;
    private String customContent;
    private String createDate;
    private String status;

    private String id;

    public String getId() {
        return id;
    }

    public String getCustomTypeName() {
        return customTypeName;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }
}
