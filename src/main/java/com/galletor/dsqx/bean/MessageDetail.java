/*
 * Holds one chat message. Unlike MessageBean, content, creator, picture and date have setters, so
 * a message can also be built on the device. MessageDetailAdapter compares creatorId with the
 * stored user to pick the side of the chat, and hides the date line when createDateString is
 * empty.
 */
package com.galletor.dsqx.bean;

/**
 * One message in a conversation.
 */
public class MessageDetail extends Entity {
    /**
     * Has no setter, so a message built on the device keeps a null id.
     */
    private String id;
    private String content;
    private String creatorId;
    private String headPic;
    private String createDateString;

    public String getId() {
        return id;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getCreatorId() {
        return creatorId;
    }
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }
    public String getHeadPic() {
        return headPic;
    }
    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
    public String getCreateDateString() {
        return createDateString;
    }
    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }
}
