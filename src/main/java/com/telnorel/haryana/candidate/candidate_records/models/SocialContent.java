/*
 * Holds one social-media or link entry: a name, a URL, display and screen names, Android resource
 * ids for an icon, background and text colour, a chooser id, a checked flag and an optional
 * attached object. Each constructor fills a different subset and leaves the rest at the field
 * defaults, and setters can change any field afterwards. getScreenName is the only getter that
 * replaces null, returning "" instead.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import telnorel.inc.mofar.R;

public class SocialContent {
    private String mName = "FaceBook";
    private int mSocialMediaIcon = -1;
    private String mDisplayName = "";
    private String mUrl = "";
    private String mScreenName = "";
    /**
     * Holds a colour resource id from R, not a colour value. Constructors without a textColor
     * argument keep this default.
     */
    private int mTextColor = R.color.text_color;
    private int mSocialBackgroundResource = 0;
    private int mChooserId = 0;
    /**
     * Starts false in every constructor; only setChecked changes it.
     */
    private boolean isChecked;
    /**
     * An arbitrary payload that only the seven-argument constructor taking chooseId, or setObject,
     * sets; otherwise it is null.
     */
    private Object object;

    /**
     * Sets only the name and URL; display and screen names stay "" and the numeric ids keep their
     * defaults.
     */
    public SocialContent(String title, String url) {
        this.mName = title;
        this.mUrl = url;
    }

    /**
     * displayName is copied into the screen name as well. The URL is the last argument here, while
     * the forms without chooseId take it second, so argument order must be checked at each call.
     */
    public SocialContent(String name, String displayName, int chooseId, int iconId, int backgroundResource, String url) {
        this.mName = name;
        this.mDisplayName = displayName;
        this.mScreenName = displayName;
        this.mSocialMediaIcon = iconId;
        this.mSocialBackgroundResource = backgroundResource;
        this.mChooserId = chooseId;
        this.mUrl = url;
    }

    /**
     * Same as the previous constructor plus the payload returned by getObject.
     */
    public SocialContent(String name, String displayName, int chooseId, int iconId, int backgroundResource, String url, Object object) {
        this.mName = name;
        this.mDisplayName = displayName;
        this.mScreenName = displayName;
        this.mSocialMediaIcon = iconId;
        this.mSocialBackgroundResource = backgroundResource;
        this.mChooserId = chooseId;
        this.mUrl = url;
        this.object = object;
    }

    /**
     * Leaves the screen name "", the background 0, the chooser id 0 and the default text colour.
     */
    public SocialContent(String name, String url, String displayName, int iconId) {
        this.mDisplayName = displayName;
        this.mSocialMediaIcon = iconId;
        this.mName = name;
        this.mUrl = url;
    }

    public SocialContent(String name, String url, String displayName, int iconId, int backgroundResource, int textColor) {
        this.mDisplayName = displayName;
        this.mSocialMediaIcon = iconId;
        this.mSocialBackgroundResource = backgroundResource;
        this.mName = name;
        this.mUrl = url;
        this.mTextColor = textColor;
    }

    /**
     * The only constructor that takes a screen name separate from the display name.
     */
    public SocialContent(String name, String url, String displayName, String screenName, int iconId, int backgroundResource, int textColor) {
        this.mDisplayName = displayName;
        this.mSocialMediaIcon = iconId;
        this.mScreenName = screenName;
        this.mSocialBackgroundResource = backgroundResource;
        this.mName = name;
        this.mUrl = url;
        this.mTextColor = textColor;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getChooserId() {
        return mChooserId;
    }

    public void setChooserId(int chooserId) {
        this.mChooserId = chooserId;
    }

    public String getScreenName() {
        // Gives "" for null. Null can arise from a null displayName passed to a chooseId
        // constructor, or from setScreenName(null).
        return mScreenName == null ? "" : mScreenName;
    }

    public void setScreenName(String screenName) {
        this.mScreenName = screenName;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getSocialMediaName() {
        return mName;
    }

    public void setSocialMediaName(String name) {
        this.mName = name;
    }

    public int getSocialMediaIcon() {
        return mSocialMediaIcon;
    }

    public void setSocialMediaIcon(int iconID) {
        this.mSocialMediaIcon = iconID;
    }

    /**
     * Returns the display name; the getter's name differs from the field's, but they hold the same
     * value.
     */
    public String getSocialMediaContactInformation() {
        return mDisplayName;
    }

    public void setSocialMediaContactInformation(String displayName) {
        this.mDisplayName = displayName;
    }

    public int getSocialBackgroundResource() {
        return mSocialBackgroundResource;
    }

    public void setSocialBackgroundResource(int socialBackgroundResource) {
        this.mSocialBackgroundResource = socialBackgroundResource;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    @Override
    public String toString() {
        // Returns the name as given, so it is null if a constructor or setSocialMediaName received
        // null.
        return mName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
