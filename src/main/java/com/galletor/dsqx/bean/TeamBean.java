/*
 * Data holder extending Entity for a team record: name, member count, location text, city id,
 * image address, team id and distance. Every field is a String stored exactly as set, and unset
 * fields stay null.
 */
package com.galletor.dsqx.bean;

public class TeamBean extends Entity {
	/**
	 * Count and distance are Strings, so a caller must parse them before comparing or sorting
	 * numerically; compared as text, 9 sorts after 10.
	 */
	private String userCount;       //车队的车友数量                  
	private String teamName;        // 车队名                  
	private String location;        // 定位地址                 
	private String cityID;          // 所属地区  Id                 
	private String image;           //车队的图片地址                 
	/**
	 * teamID is a String here, while UserDetail holds the user's team as an int, so matching the
	 * two needs a conversion.
	 */
	private String teamID;          //车队Id                 
	private String distince;        // 距离当前坐标的距离                 
	public void setUserCount(String userCount) {
		this.userCount = userCount;
	}
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setCityID(String cityID) {
		this.cityID = cityID;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setTeamID(String teamID) {
		this.teamID = teamID;
	}
	public void setDistince(String distince) {
		this.distince = distince;
	}
	public String getUserCount() {
		return userCount;
	}
	public String getTeamName() {
		return teamName;
	}
	public String getLocation() {
		return location;
	}
	public String getCityID() {
		return cityID;
	}
	public String getImage() {
		return image;
	}
	public String getTeamID() {
		return teamID;
	}
	public String getDistince() {
		return distince;
	}

}
