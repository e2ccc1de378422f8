/*
 * Describes one chat entry as Gson reads it: two ints, a chat id and a type as strings, and two
 * nested objects, sent_to and last_message, which Gson builds into SentTo and LastMessage. It
 * stores and prints values and computes nothing.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses;

import com.google.gson.annotations.SerializedName;

public class ChaterDetails {

    /**
     * Unlike the snake_case keys here, myId and unSeenMessageCount are camelCase in the JSON, so
     * the annotation strings must keep that exact casing.
     */
    @SerializedName("myId")
    private int myId;

    @SerializedName("unSeenMessageCount")
    private int unSeenMessageCount;

    /**
     * Nested objects stay null when their key is missing or null, so check sentTo and lastMessage
     * before reading from them.
     */
    @SerializedName("sent_to")
    private SentTo sentTo;

    @SerializedName("last_message")
    private LastMessage lastMessage;

    @SerializedName("type")
    private String type;

    @SerializedName("chat_id")
    private String chatId;

    public int getMyId() {
        return myId;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public int getUnSeenMessageCount() {
        return unSeenMessageCount;
    }

    public void setUnSeenMessageCount(int unSeenMessageCount) {
        this.unSeenMessageCount = unSeenMessageCount;
    }

    public SentTo getSentTo() {
        return sentTo;
    }

    public void setSentTo(SentTo sentTo) {
        this.sentTo = sentTo;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public String toString() {
        return "ChaterDetails{" +
                "myId = '" + myId + '\'' +
                ",unSeenMessageCount = '" + unSeenMessageCount + '\'' +
                ",sent_to = '" + sentTo + '\'' +
                ",last_message = '" + lastMessage + '\'' +
                ",type = '" + type + '\'' +
                ",chat_id = '" + chatId + '\'' +
                "}";
    }
}
