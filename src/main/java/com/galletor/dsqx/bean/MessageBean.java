package com.galletor.dsqx.bean;

/**
 * One conversation in the message list; creatorId is the other user.
 */
public class MessageBean extends Entity {
    private String creatorId;
    private String creatorName;
    private String creatorHeadPic;
    private String createDateString;
    private String content;

    public String getCreatorId() {
        return creatorId;
    }
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }
    public String getCreatorName() {
        return creatorName;
    }
    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }
    public String getCreatorHeadPic() {
        return creatorHeadPic;
    }
    public void setCreatorHeadPic(String creatorHeadPic) {
        this.creatorHeadPic = creatorHeadPic;
    }
    public String getCreateDateString() {
        return createDateString;
    }
    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
}
