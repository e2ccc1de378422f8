/*
 * Gson model for a response whose "data" object is bound to userRoleData and whose "error" flag is
 * a boolean that stays false when the key is absent; toString prints both.
 */
package com.telnorel.haryana.candidate.network;

import com.google.gson.annotations.SerializedName;

public class AgentLogin{

	@SerializedName("data")
	private UserRoleData userRoleData;

	@SerializedName("error")
	private boolean error;

	public UserRoleData getUserRoleData() {
		return userRoleData;
	}

	public void setUserRoleData(UserRoleData userRoleData) {
		this.userRoleData = userRoleData;
	}

	public boolean isError(){
		return error;
	}

	public void setError(boolean error){
		this.error = error;
	}

	@Override
 	public String toString(){
		return 
			"AgentLogin{" + 
			"userRoleData = '" + userRoleData + '\'' + 
			",error = '" + error + '\'' + 
			"}";
		}
}
