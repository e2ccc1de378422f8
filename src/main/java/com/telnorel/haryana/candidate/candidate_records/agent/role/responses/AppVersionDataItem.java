/*
 * Holds one app version entry parsed by Gson from JSON, with the version number and major_change
 * as ints and the remaining fields as raw strings. It only stores and prints values; nothing here
 * compares versions.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses;

import com.google.gson.annotations.SerializedName;

public class AppVersionDataItem {

	@SerializedName("app_name")
	private String appName;

	/**
	 * app_version is an int, so versions compare numerically: 12 is greater than 9, which would
	 * not hold for a string comparison. A missing key yields 0.
	 */
	@SerializedName("app_version")
	private int appVersion;

	@SerializedName("release_date")
	private String releaseDate;

	/**
	 * The store URL and the release date are kept exactly as given, with no format check or
	 * parsing.
	 */
	@SerializedName("app_store_url")
	private String appStoreUrl;

	/**
	 * major_change is read as an int, so a JSON boolean under that key would fail to parse.
	 */
	@SerializedName("major_change")
	private int majorChange;

	@SerializedName("title")
	private String title;

	@SerializedName("app_message")
	private String appMessage;

	public void setAppName(String appName){
		this.appName = appName;
	}

	public String getAppName(){
		return appName;
	}

	public void setAppVersion(int appVersion){
		this.appVersion = appVersion;
	}

	public int getAppVersion(){
		return appVersion;
	}

	public void setReleaseDate(String releaseDate){
		this.releaseDate = releaseDate;
	}

	public String getReleaseDate(){
		return releaseDate;
	}

	public void setAppStoreUrl(String appStoreUrl){
		this.appStoreUrl = appStoreUrl;
	}

	public String getAppStoreUrl(){
		return appStoreUrl;
	}

	public void setMajorChange(int majorChange){
		this.majorChange = majorChange;
	}

	public int getMajorChange(){
		return majorChange;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setAppMessage(String appMessage){
		this.appMessage = appMessage;
	}

	public String getAppMessage(){
		return appMessage;
	}

	@Override
 	public String toString(){
		return 
			"AppVersionDataItem{" + 
			"app_name = '" + appName + '\'' + 
			",app_version = '" + appVersion + '\'' + 
			",release_date = '" + releaseDate + '\'' + 
			",app_store_url = '" + appStoreUrl + '\'' + 
			",major_change = '" + majorChange + '\'' + 
			",title = '" + title + '\'' + 
			",app_message = '" + appMessage + '\'' + 
			"}";
		}
}
