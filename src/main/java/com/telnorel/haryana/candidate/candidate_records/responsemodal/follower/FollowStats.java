/*
 * Holds follower figures and name fields read by Gson from one JSON object; each getter and setter
 * only reads or replaces its own field.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.follower;

import com.google.gson.annotations.SerializedName;

public class FollowStats{

	@SerializedName("total")
	private int total;

	@SerializedName("full_name")
	private String fullName;

	@SerializedName("short_name")
	private String shortName;

	/**
	 * An int, so the JSON must send a number or a numeric string; a JSON true or false here makes
	 * Gson throw during parsing.
	 */
	@SerializedName("is_follower")
	private int isFollower;

	/**
	 * This key is camelCase unlike the others, and it is read separately from total; nothing here
	 * relates the two counts.
	 */
	@SerializedName("followerCount")
	private int followerCount;

	public int getFollowerCount() {
		return followerCount;
	}

	public void setFollowerCount(int followerCount) {
		this.followerCount = followerCount;
	}

	public void setTotal(int total){
		this.total = total;
	}

	public int getTotal(){
		return total;
	}

	public void setFullName(String fullName){
		this.fullName = fullName;
	}

	public String getFullName(){
		return fullName;
	}

	public void setShortName(String shortName){
		this.shortName = shortName;
	}

	public String getShortName(){
		return shortName;
	}

	public void setIsFollower(int isFollower){
		this.isFollower = isFollower;
	}

	public int getIsFollower(){
		return isFollower;
	}

	@Override
 	public String toString(){
		return 
			"FollowStats{" + 
			"total = '" + total + '\'' + 
			",full_name = '" + fullName + '\'' + 
			",short_name = '" + shortName + '\'' + 
			",is_follower = '" + isFollower + '\'' +
			",followerCount = '" + followerCount + '\'' +
			"}";
		}
}
