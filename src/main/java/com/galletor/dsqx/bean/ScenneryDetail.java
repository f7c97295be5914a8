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
    public void setId(String id) {
        this.id = id;
    }
    public String getPicPath() {
        return picPath;
    }
    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getShortDesc() {
        return shortDesc;
    }
    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }
    public String getCreateDateString() {
        return createDateString;
    }
    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }
    public int getPraises() {
        return praises;
    }
    public void setPraises(int praises) {
        this.praises = praises;
    }
    public int getComment() {
        return comment;
    }
    public void setComment(int comment) {
        this.comment = comment;
    }
}
