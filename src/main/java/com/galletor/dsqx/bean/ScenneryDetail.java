/*
 * Read-only list entry for scenery or news. The date is kept only as a string, so it is shown as
 * given and never parsed here.
 */
package com.galletor.dsqx.bean;

/**
 * Scenery / news list item; praises and comment are counts.
 */
public class ScenneryDetail extends Entity {
    private String id;
    private String picPath;
    private String title;
    private String shortDesc;
    private String createDateString;
    private int praises;
    private int comment;

    public String getId() {
        return id;
    }
    public String getPicPath() {
        return picPath;
    }
    public String getTitle() {
        return title;
    }
    public String getShortDesc() {
        return shortDesc;
    }
    public String getCreateDateString() {
        return createDateString;
    }
    public int getPraises() {
        return praises;
    }
    public int getComment() {
        return comment;
    }
}
