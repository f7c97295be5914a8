/*
 * Plain data holder extending Entity for a store entry: a chain id and name plus text describing
 * its discount, each read and written through its own getter and setter with no checks.
 */
package com.galletor.dsqx.bean;

/**
 * 一些信息的实体类,详细信息实体类，继承自Entity
 * 
 */
public class Stores extends Entity {
	private int chainId;
	private String discountDetails;
	private String chainName;
	
	public int getChainId() {
		return chainId;
	}
	public String getDiscountDetails() {
		return discountDetails;
	}
	public String getChainName() {
		return chainName;
	}
	public void setChainId(int chainId) {
		this.chainId = chainId;
	}
	public void setDiscountDetails(String discountDetails) {
		this.discountDetails = discountDetails;
	}
	public void setChainName(String chainName) {
		this.chainName = chainName;
	}
	
	
}
