/*
 * Wraps the list of chat threads found under a reply's data key, together with its error flag.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatsThreadByUser{

	/**
	 * The JSON key is data even though the field and its accessors use thread names; toString
	 * labels the field data to match the reply.
	 */
	@SerializedName("data")
	private List<ChatThreadInfo> chatThreadInfo;

	@SerializedName("error")
	private boolean error;

	public List<ChatThreadInfo> getChatThreadsInfo(){
		return chatThreadInfo;
	}

	public void setChatThreadsInfo(List<ChatThreadInfo> chatThreadInfo){
		this.chatThreadInfo = chatThreadInfo;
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
			"ChatsThreadByUser{" + 
			"data = '" + chatThreadInfo + '\'' +
			",error = '" + error + '\'' + 
			"}";
		}
}
