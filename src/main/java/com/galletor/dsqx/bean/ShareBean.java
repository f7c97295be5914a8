/*
 * Plain mutable holder of what a share needs: id, type, image, description, link and title. Unlike
 * the beans around it, it does not extend Entity. OrderDetailFragment sets all six fields before
 * it hands the bean to ShareUtil.doShare.
 */
package com.galletor.dsqx.bean;

/**
 * Share payload for ShareUtil.doShare.
 */
public class ShareBean {
    private String id;
    /**
     * A string code. OrderDetailFragment passes "1" when it shares an evaluated activity.
     */
    private String type;
    private String imageUrl;
    private String description;
    private String link;
    private String title;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getLink() {
        return link;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
