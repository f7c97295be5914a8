/*
 * Another user's custom request as a list row: author image and name, date, request type and
 * content, plus like and comment counts and the comments themselves. The counts have setters, so a
 * screen can change them in place. The comment list is created on first access.
 */
package com.galletor.dsqx.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Other users' custom request with its likes and comments.
 */
public class OtherCustoms extends Entity {
    private String userImg;
    private String userName;
    private String createDate;
    private String customTypeName;
    private String customContent;

    private String id;
    /**
     * Writable counts let a screen update a row in place, for example 3 likes becoming 4 after a
     * like, without fetching the row again.
     */
    private int praiseNo;
    private int commentNo;
    private List<CommentChild> comment;

    public String getId() {
        return id;
    }
    public int getPraiseNo() {
        return praiseNo;
    }
    public void setPraiseNo(int praiseNo) {
        this.praiseNo = praiseNo;
    }
    public int getCommentNo() {
        return commentNo;
    }
    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }
    /**
     * Never null, since callers add to it directly; a JSON null is replaced by an empty list.
     */
    public List<CommentChild> getComment() {
        if (comment == null)
            comment = new ArrayList<CommentChild>();
        return comment;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustomTypeName() {
        return customTypeName;
    }

    public String getCustomContent() {
        return customContent;
    }
}
