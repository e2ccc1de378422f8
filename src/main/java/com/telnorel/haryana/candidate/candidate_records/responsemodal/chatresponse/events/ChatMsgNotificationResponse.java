/*
 * Holds one chat message event as Gson parses it: sender and recipient ids, the sender's name, a
 * type string, the message text, message and chat ids, and a nested sent-at object. Each field has
 * a plain getter and setter with no defaults or checks. toString labels every value with its JSON
 * key rather than its Java field name.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.chatresponse.events;

import com.google.gson.annotations.SerializedName;

public class ChatMsgNotificationResponse {

    /**
     * Integer ids default to 0 when their key is missing, so an absent id cannot be told apart
     * from a real id of 0.
     */
    @SerializedName("sent_by")
    private int sentBy;

    @SerializedName("sent_to")
    private int sentTo;

    @SerializedName("sender_name")
    private String senderName;

    @SerializedName("type")
    private String type;

    /**
     * Parsed as a nested SentAt object rather than a string, and null when the key is absent.
     */
    @SerializedName("sent_at")
    private SentAt sentAt;

    @SerializedName("msg")
    private String msg;

    /**
     * This key is camel-case while the others use underscores, so the JSON must send exactly
     * "msgId" for the value to be read.
     */
    @SerializedName("msgId")
    private int msgId;
    @SerializedName("chat_id")
    private int chatId;

    public SentAt getSentAt() {
        return sentAt;
    }

    public void setSentAt(SentAt sentAt) {
        this.sentAt = sentAt;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSentBy() {
        return sentBy;
    }

    public void setSentBy(int sentBy) {
        this.sentBy = sentBy;
    }

    public int getSentTo() {
        return sentTo;
    }

    public void setSentTo(int sentTo) {
        this.sentTo = sentTo;
    }


    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    @Override
    public String toString() {
        return "ChatMsgNotificationResponse{" +
                "sent_at = '" + sentAt + '\'' +
                ",msg = '" + msg + '\'' +
                ",sent_by = '" + sentBy + '\'' +
                ",sent_to = '" + sentTo + '\'' +
                ",msgId = '" + msgId + '\'' +
                ",sender_name = '" + senderName + '\'' +
                ",type = '" + type + '\'' +
                ",chat_id = '" + chatId + '\'' +
                "}";
    }


}
