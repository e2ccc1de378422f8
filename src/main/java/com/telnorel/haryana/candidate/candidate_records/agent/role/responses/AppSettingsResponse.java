/*
 * Maps a small JSON reply with two booleans, app_settings and error. Either one reads false when
 * its key is absent, since Gson leaves primitive fields at their default.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses;

import com.google.gson.annotations.SerializedName;

public class AppSettingsResponse{

	@SerializedName("app_settings")
	private boolean appSettings;

	@SerializedName("error")
	private boolean error;

	public void setAppSettings(boolean appSettings){
		this.appSettings = appSettings;
	}

	public boolean isAppSettings(){
		return appSettings;
	}

	public void setError(boolean error){
		this.error = error;
	}

	public boolean isError(){
		return error;
	}

	@Override
 	public String toString(){
		return 
			"AppSettingsResponse{" +
			"app_settings = '" + appSettings + '\'' + 
			",error = '" + error + '\'' + 
			"}";
		}
}
