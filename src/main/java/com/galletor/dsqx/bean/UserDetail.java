/*
 * Data holder extending Entity for a user's profile and riding totals, read and written field by
 * field with no validation and no derived values.
 */
package com.galletor.dsqx.bean;

public class UserDetail extends Entity {
	private String phone;
	/**
	 * The int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
	 */
	private int level;           //级别信息    
	private String userName;        //用户名      
	private int totalIntegral;      //总积分        
	private int totalTime;          //总骑行时间      
	private int myBike;             //我的车型        
	private int weight;             //体重     
	/**
	 * size is a String while weight and height are ints, so it can hold non-numeric text.
	 */
	private String size;            //尺码             
	private int totalDistince;      //总公里数             
	private String image;           //头像           
	/**
	 * Stored as an int, while TeamBean keeps teamID as a String, so comparing them needs a
	 * conversion.
	 */
	private int myCyslingTeam;      //我的车队               
	/**
	 * sex is an int code here, while UserInfo stores sex as a String alongside a sexName label.
	 */
	private int sex;                //性别             
	private int height;             //身高         
	private String email;           //登陆的邮箱           
	private String loginName;       //登陆的名称        
	/**
	 * Unlike the other totals, rank is a String, so it must be parsed before any numeric
	 * comparison.
	 */
	private String totalRank;       //总排名        
	private String id;              //用户id         
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setMyBike(int myBike) {
		this.myBike = myBike;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	public void setTotalDistince(int totalDistince) {
		this.totalDistince = totalDistince;
	}
	public void setTotalRank(String totalRank) {
		this.totalRank = totalRank;
	}
	public void setMyCyslingTeam(int myCyslingTeam) {
		this.myCyslingTeam = myCyslingTeam;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setTotalIntegral(int totalIntegral) {
		this.totalIntegral = totalIntegral;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPhone() {
		return phone;
	}
	public int getSex() {
		return sex;
	}
	public int getMyBike() {
		return myBike;
	}
	public int getWeight() {
		return weight;
	}
	public int getTotalDistince() {
		return totalDistince;
	}
	public String getTotalRank() {
		return totalRank;
	}
	public int getMyCyslingTeam() {
		return myCyslingTeam;
	}
	public String getImage() {
		return image;
	}
	public int getTotalIntegral() {
		return totalIntegral;
	}
	public String getSize() {
		return size;
	}
	public String getId() {
		return id;
	}
	public int getHeight() {
		return height;
	}
	public int getLevel() {
		return level;
	}
	public String getEmail() {
		return email;
	}
	public String getUserName() {
		return userName;
	}
	public int getTotalTime() {
		return totalTime;
	}
	public String getLoginName() {
		return loginName;
	}

	
}
