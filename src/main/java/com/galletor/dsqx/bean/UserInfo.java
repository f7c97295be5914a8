/*
 * Data holder extending Entity for a logged-in account: profile fields, card data, level and VIP
 * state, and a token. Every field except vip is a String, so counts, level and credit arrive as
 * text and need parsing before arithmetic. No method checks or converts anything, and each setter
 * simply replaces the stored value.
 */
package com.galletor.dsqx.bean;

/**
 * 一些信息的实体类,详细信息实体类，继承自Entity
 * 
 */
public class UserInfo extends Entity {
	/**
	 * Unset String fields stay null and vip stays 0, so callers must check for null before using a
	 * value.
	 */
	private String birthday;
	private String phone;
	/**
	 * sex and sexName, cardType and cardTypeName, and level and levelName each pair a value with
	 * its label, but they are set independently, and updating one never updates the other.
	 */
	private String sex;
	private String lastLoginDate;
	private String remark;
	private String sexName;
	private String headPic;
	private String customCount;
	private String cardType;
	private String id;
	private String cardNo;
	/**
	 * customCount and activityCount are text, so a missing count is null rather than 0.
	 */
	private String activityCount;
	private String lastLoginIp;
	private String level;
	/**
	 * The token is a plain String returned as is; this class never clears or expires it, so any
	 * reset has to go through setToken.
	 */
	private String token;
	private String weixin;
	private String email;
	private String cardTypeName;
	private String leader;
	private String levelName;
	private String userName;
	private String vipDeadLine;
	private String realName;
	private String credit;
	private String qq;
	private String adderss;
	/**
	 * vip is the one int field and defaults to 0 when not set.
	 */
	private int vip;
	private String daySign;
	
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setLastLoginDate(String lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSexName(String sexName) {
		this.sexName = sexName;
	}
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
	public void setCustomCount(String customCount) {
		this.customCount = customCount;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setActivityCount(String activityCount) {
		this.activityCount = activityCount;
	}
	public void setLastLoginIp(String lastLoginIp) {
		this.lastLoginIp = lastLoginIp;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}
	public void setLeader(String leader) {
		this.leader = leader;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setVipDeadLine(String vipDeadLine) {
		this.vipDeadLine = vipDeadLine;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public void setAdderss(String adderss) {
		this.adderss = adderss;
	}

	public String getBirthday() {
		return birthday;
	}
	public String getPhone() {
		return phone;
	}
	public String getSex() {
		return sex;
	}
	public String getLastLoginDate() {
		return lastLoginDate;
	}
	public String getRemark() {
		return remark;
	}
	public String getSexName() {
		return sexName;
	}
	public String getHeadPic() {
		return headPic;
	}
	public String getCustomCount() {
		return customCount;
	}
	public String getCardType() {
		return cardType;
	}
	public String getId() {
		return id;
	}
	public String getCardNo() {
		return cardNo;
	}
	public String getActivityCount() {
		return activityCount;
	}
	public String getLastLoginIp() {
		return lastLoginIp;
	}
	public String getLevel() {
		return level;
	}
	public String getWeixin() {
		return weixin;
	}
	public String getEmail() {
		return email;
	}
	public String getCardTypeName() {
		return cardTypeName;
	}
	public String getLeader() {
		return leader;
	}
	public String getLevelName() {
		return levelName;
	}
	public String getUserName() {
		return userName;
	}
	public String getVipDeadLine() {
		return vipDeadLine;
	}
	public String getRealName() {
		return realName;
	}
	public String getCredit() {
		return credit;
	}
	public String getQq() {
		return qq;
	}
	public String getAdderss() {
		return adderss;
	}
	public int getVip() {
		return vip;
	}
	public void setVip(int vip) {
		this.vip = vip;
	}
	
	public String getDaySign() {
		return daySign;
	}
	public void setDaySign(String daySign) {
		this.daySign = daySign;
	}

}
