/*
 * Holds one chat participant: a numeric user id, a nickname and a profile image URL, set through
 * the constructor or the setters.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

public class ChatUser
{
    int mUserId;
    String mNickname;
    String mImgProfileurl;

    public ChatUser(){}

    public ChatUser(int userId,String nickname, String photo)
    {
        mUserId=userId;
        mNickname = nickname;
        mImgProfileurl = photo;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getImgProfileurl() {
        return mImgProfileurl;
    }

    public void setImgProfileurl(String photo) {
        mImgProfileurl = photo;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    @Override
    public String toString() {
        // The text is labelled SentTo and shows the nickname as name, the image URL as photo and
        // the id last, each value quoted.
        return "SentTo{" +
                "name = '" + mNickname + '\'' +
                ",photo = '" + mImgProfileurl + '\'' +
                ",id = '" + mUserId + '\'' +
                "}";
    }

}
