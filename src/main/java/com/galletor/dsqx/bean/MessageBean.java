/*
 * Holds one conversation summary as received: the other user's id, name and picture, the date text
 * and the content, all strings with getters only.
 */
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
    public String getCreatorName() {
        return creatorName;
    }
    public String getCreatorHeadPic() {
        return creatorHeadPic;
    }
    public String getCreateDateString() {
        return createDateString;
    }
    public String getContent() {
        return content;
    }
}
