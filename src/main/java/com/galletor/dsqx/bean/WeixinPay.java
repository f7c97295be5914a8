/*
 * Data holder extending Entity whose field names match the Weixin app payment request parameters:
 * app id, partner id, prepay id, nonce string, timestamp, package and signature. All are Strings
 * stored and returned unchanged.
 */
package com.galletor.dsqx.bean;

/**
 * 一些信息的实体类,详细信息实体类，继承自Entity
 * 
 */
public class WeixinPay extends Entity  {
	private String timestamp;
	private String sign;
	private String partnerid;
	/**
	 * Named package_str because package is a Java keyword and cannot be a field name, so code
	 * building the request has to map it back to package.
	 */
	private String package_str;
	private String noncestr;
	private String prepayid;
	private String appid;
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
	public void setPackage_str(String package_str) {
		this.package_str = package_str;
	}
	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}
	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getSign() {
		return sign;
	}
	public String getPartnerid() {
		return partnerid;
	}
	public String getPackage_str() {
		return package_str;
	}
	public String getNoncestr() {
		return noncestr;
	}
	public String getPrepayid() {
		return prepayid;
	}
	public String getAppid() {
		return appid;
	}
	
}
