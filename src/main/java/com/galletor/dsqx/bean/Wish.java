/*
 * Data holder extending Entity for an entry posted by a user: author, content, type, dates,
 * status, and praise and comment data. Every setter replaces its field on its own, and no value is
 * derived from another.
 */
package com.galletor.dsqx.bean;

/**
 * 一些信息的实体类,详细信息实体类，继承自Entity
 * 
 */
public class Wish extends Entity {
	/**
	 * customType is an int code and customTypeName its label; the two are set separately and
	 * nothing keeps them matched.
	 */
	private int customType;
	/**
	 * vip is an int that defaults to 0 when never set.
	 */
	private int vip;
	/**
	 * praiseNo and commentNo are int counts, while praise and comment are separate Strings.
	 * Setting one of a pair never updates the other, so a count of 3 can sit beside any praise
	 * text.
	 */
	private int praiseNo;
	private int commentNo;
	/**
	 * status is a String, so comparisons against it must use equals, not ==.
	 */
	private String status;
	private String comment;
	private String createDate;
	private String userId;
	private String userName;
	private String customDate;
	private String customContent;
	private String id;
	private String praise;
	private String userImg; 
	private String customTypeName;
	
	public void setCustomTypeName(String customTypeName) {
		this.customTypeName = customTypeName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setCustomType(int customType) {
		this.customType = customType;
	}
	public void setCommentNo(int commentNo) {
		this.commentNo = commentNo;
	}
	public void setCustomContent(String customContent) {
		this.customContent = customContent;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setVip(int vip) {
		this.vip = vip;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setPraise(String praise) {
		this.praise = praise;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCustomDate(String customDate) {
		this.customDate = customDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setPraiseNo(int praiseNo) {
		this.praiseNo = praiseNo;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getCustomTypeName() {
		return customTypeName;
	}
	public String getStatus() {
		return status;
	}
	public int getCustomType() {
		return customType;
	}
	public int getCommentNo() {
		return commentNo;
	}
	public String getCustomContent() {
		return customContent;
	}
	public String getId() {
		return id;
	}
	public int getVip() {
		return vip;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public String getPraise() {
		return praise;
	}
	public String getComment() {
		return comment;
	}
	public String getCustomDate() {
		return customDate;
	}
	public String getCreateDate() {
		return createDate;
	}
	public int getPraiseNo() {
		return praiseNo;
	}
	public String getUserImg() {
		return userImg;
	}

}
