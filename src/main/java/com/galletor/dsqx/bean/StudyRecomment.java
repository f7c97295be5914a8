/*
 * Data holder extending LunBoPic for a recommended item that keeps an id, text, two picture
 * addresses and a name.
 */
package com.galletor.dsqx.bean;

public class StudyRecomment extends LunBoPic {
	private String id;
	private String picText;
	private String picURL;
	private String picName;
	private String wxPicPath;
	
	/**
	 * Returns wxPicPath, not the picURL field. getPicUrl and getPicURL differ only in letter case
	 * and return different fields, so picking the wrong one yields another address.
	 */
	public String getPicUrl() {
		return getWxPicPath();
	}
	
	/**
	 * Returns picName, so setPicName also decides what getPicTitle reports.
	 */
	public String getPicTitle() {
		return getPicName();
	}

	
	public String getWxPicPath() {
		return wxPicPath;
	}

	public void setWxPicPath(String wxPicPath) {
		this.wxPicPath = wxPicPath;
	}

	public void setId(String id) {
		this.id = id;
	}
	public void setPicText(String picText) {
		this.picText = picText;
	}
	public void setPicURL(String picURL) {
		this.picURL = picURL;
	}
	public void setPicName(String picName) {
		this.picName = picName;
	}
	public String getId() {
		return id;
	}
	public String getPicText() {
		return picText;
	}
	public String getPicURL() {
		return picURL;
	}
	public String getPicName() {
		return picName;
	}
	
	

}
