/*
 * Gson response model that maps a JSON object's "chatMessages" object and "error" flag onto
 * fields; an absent "error" key leaves the boolean false and an absent "chatMessages" leaves it
 * null.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class MessagesByChatId {
	@SerializedName("chatMessages")
	private ChatMessages chatMessages;
	@SerializedName("error")
	private boolean error;

	public ChatMessages getChatMessages ()
	{
		return chatMessages;
	}

	public void setChatMessages (ChatMessages chatMessages)
	{
		this.chatMessages = chatMessages;
	}

	public boolean isError ()
	{
		return error;
	}

	public void setError (boolean error)
	{
		this.error = error;
	}

	@Override
	public String toString()
	{
		return "MessagesByChatId{chatMessages = '"+chatMessages+"',error = '"+error+"'}";
	}
}
