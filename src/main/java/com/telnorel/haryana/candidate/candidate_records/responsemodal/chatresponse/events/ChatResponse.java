/*
 * Parses a chat list reply into an array of ChatContent plus an error value, which is kept as a
 * string rather than the boolean used by the sibling responses.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.chatresponse.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatResponse
{
    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("chats")
    private ChatContent[] chats;

    public String getError ()
    {
        return error;
    }

    public void setError (String error)
    {
        this.error = error;
    }

    public ChatContent[] getChats ()
    {
        return chats;
    }

    public void setChats (ChatContent[] chats)
    {
        this.chats = chats;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [error = "+error+", chats = "+chats+"]";
    }
}
