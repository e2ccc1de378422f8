/*
 * Describes one chat conversation row as parsed by Gson: the sender object, the latest message, an
 * unseen count, the recipient id, the chat id and a type string. The accessors pass values through
 * without checks.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import com.google.gson.annotations.SerializedName;

public class ChatCandidateItem{

	@SerializedName("from_id")
	private FromId fromId;

	/**
	 * Read from the camelCase unSeenMessageCount key, unlike the snake_case keys around it; a
	 * missing key gives 0.
	 */
	@SerializedName("unSeenMessageCount")
	private int unSeenMessageCount;

	@SerializedName("sent_to")
	private int sentTo;

	@SerializedName("last_message")
	private LastMessage lastMessage;

	/**
	 * chat_id is kept as a String while sent_to is an int, so each must be compared against ids of
	 * the matching type.
	 */
	@SerializedName("chat_id")
	private String chatId;

	@SerializedName("type")
	private String type;

	public FromId getFromId(){
		return fromId;
	}

	public void setFromId(FromId fromId){
		this.fromId = fromId;
	}

	public int getUnSeenMessageCount(){
		return unSeenMessageCount;
	}

	public void setUnSeenMessageCount(int unSeenMessageCount){
		this.unSeenMessageCount = unSeenMessageCount;
	}

	public int getSentTo(){
		return sentTo;
	}

	public void setSentTo(int sentTo){
		this.sentTo = sentTo;
	}

	public LastMessage getLastMessage(){
		return lastMessage;
	}

	public void setLastMessage(LastMessage lastMessage){
		this.lastMessage = lastMessage;
	}

	public String getType(){
		return type;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getChatId(){
		return chatId;
	}

	public void setChatId(String chatId){
		this.chatId = chatId;
	}

	@Override
 	public String toString(){
		return 
			"ChatCandidateItem{" +
					"from_id = '" + fromId + '\'' +
					",unSeenMessageCount = '" + unSeenMessageCount + '\'' +
					",sent_to = '" + sentTo + '\'' +
					",last_message = '" + lastMessage + '\'' +
					",type = '" + type + '\'' +
					",chat_id = '" + chatId + '\'' +
			"}";
		}
}
