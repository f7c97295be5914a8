/*
 * Data holder extending Entity for one weather report: city, date, weather text, wind,
 * temperature, pm25 and two picture addresses. All fields are Strings kept exactly as set, so
 * temperature or pm25 must be parsed before any numeric use, and unset fields stay null.
 */
package com.galletor.dsqx.bean;

/**
 * 一些信息的实体类,详细信息实体类，继承自Entity
 * 
 */
public class WeatherInfo extends Entity  {
	private String wind;
	/**
	 * Day and night pictures are separate fields, and nothing here chooses between them by time.
	 */
	private String dayPictureUrl;
	private String weather;
	private String nightPictureUrl;
	private String pm25;
	private String currentCity;
	private String date;
	private String temperature; 
	public void setWind(String wind) {
		this.wind = wind;
	}
	public void setDayPictureUrl(String dayPictureUrl) {
		this.dayPictureUrl = dayPictureUrl;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
	public void setNightPictureUrl(String nightPictureUrl) {
		this.nightPictureUrl = nightPictureUrl;
	}
	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}
	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
	public String getWind() {
		return wind;
	}
	public String getDayPictureUrl() {
		return dayPictureUrl;
	}
	public String getWeather() {
		return weather;
	}
	public String getNightPictureUrl() {
		return nightPictureUrl;
	}
	public String getPm25() {
		return pm25;
	}
	public String getCurrentCity() {
		return currentCity;
	}
	public String getDate() {
		return date;
	}
	public String getTemperature() {
		return temperature;
	}

}
