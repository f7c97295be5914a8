/*
 * Data holder extending Entity for a tag: its name and an integer id, with plain getters and
 * setters.
 */
package com.galletor.dsqx.bean;

/**
 * 一些信息的实体类,详细信息实体类，继承自Entity
 * 
 */
public class TagBean extends Entity  {
	private String tagName;
	private int tgId;
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public void setTgId(int tgId) {
		this.tgId = tgId;
	}
	public String getTagName() {
		return tagName;
	}
	public int getTgId() {
		return tgId;
	}

}
