/*
 * A Gson-mapped candidate profile: the server's keys fill the fields, getters expose them, and a
 * set of setters lets an editor change the text fields on a copy made by clone. Ids are ints and
 * default to 0 when a key is missing; every other field is a String that stays null when absent.
 * The social-media setters write the *_account fields, while the twitter and instagram fields read
 * by getTwitter and getInstagram come from separate keys that no setter touches. toString prints
 * every field for debugging.
 */
package com.telnorel.haryana.candidate.candidate_records.models.candidateprofile;

import com.google.gson.annotations.SerializedName;

/**
 * The candidate's profile. The profile editor works on a clone, so the shared profile changes only
 * when it is fetched again.
 */
public class Profile implements Cloneable {

    /**
     * 0 when the reply omits "user_id"; there is no setter, so an edited copy keeps the fetched
     * id.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("name")
    private String name;

    /**
     * Kept as the server's text; this class does no date parsing or format check.
     */
    @SerializedName("dob")
    private String dob;

    /**
     * Text rather than a number, so leading zeros or a plus sign survive.
     */
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("photo")
    private String photo;

    /**
     * Both the state and assembly ids are ints with no setters, and they default to 0 when their
     * keys are missing.
     */
    @SerializedName("state_id")
    private int stateId;

    @SerializedName("assembly_id")
    private int assemblyID;

    @SerializedName("assembly")
    private String assembly;

    @SerializedName("party")
    private String party;

    @SerializedName("party_logo")
    private String partyLogo;

    @SerializedName("party_banner")
    private String partyBanner;

    @SerializedName("candidate_banner")
    private String candidateBanner;

    @SerializedName("posts")
    private String posts;

    @SerializedName("political")
    private String political;

    @SerializedName("services")
    private String services;

    @SerializedName("website")
    private String website;

    /**
     * Has only a getter, so the WhatsApp number cannot be changed through this class.
     */
    @SerializedName("whatsapp_mobile")
    private String whatsAppMobile;

    /**
     * The facebook, twitter and instagram text the profile editor shows and edits: setFacebook,
     * setTwitter and setInstagram write these account fields, so the edits show again the next
     * time the editor fills its fields from the profile.
     */
    @SerializedName("facebook_account")
    private String facebookAccount;

    /**
     * Has only a getter: setFacebook changes facebookAccount, and neither this URL nor fb_page_id.
     */
    @SerializedName("facebook_url")
    private String facebookURL;

    @SerializedName("fb_page_id")
    private String fb_page_id;

    @SerializedName("twitter_account")
    private String twitterAccount;

    /**
     * Separate from twitterAccount: setTwitter leaves this value as fetched, so getTwitter and
     * getTwitterAccount can differ on an edited copy.
     */
    @SerializedName("twitter")
    private String twitter;

    @SerializedName("twitter_url")
    private String twitterURL;

    @SerializedName("twitter_user_id")
    private String twitter_user_id;

    @SerializedName("insta_account")
    private String instaAccount;

    /**
     * Separate from instaAccount, which setInstagram writes; getInstagram keeps returning the
     * fetched value after an edit.
     */
    @SerializedName("instagram")
    private String instagram;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters exist only for name, dob, mobile, email, political, services, website and the three
     * social accounts.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public int getStateId() {
        return stateId;
    }

    public int getAssemblyID() {
        return assemblyID;
    }

    public String getAssembly() {
        return assembly;
    }

    public String getParty() {
        return party;
    }

    public String getPartyLogo() {
        return partyLogo;
    }

    public String getPartyBanner() {
        return partyBanner;
    }

    public String getCandidateBanner() {
        return candidateBanner;
    }

    public String getPosts() {
        return posts;
    }

    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWhatsAppMobile() {
        return whatsAppMobile;
    }

    public String getFacebookAccount() {
        return facebookAccount;
    }

    /**
     * Named for the network, but it writes facebookAccount, which getFacebookAccount then returns.
     */
    public void setFacebook(String facebookAccount) {
        this.facebookAccount = facebookAccount;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public String getFb_page_id() {
        return fb_page_id;
    }

    public String getTwitterAccount() {
        return twitterAccount;
    }

    /**
     * Writes twitterAccount; getTwitter reads the other twitter field and is unaffected.
     */
    public void setTwitter(String twitterAccount) {
        this.twitterAccount = twitterAccount;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getTwitterURL() {
        return twitterURL;
    }

    public String getTwitter_user_id() {
        return twitter_user_id;
    }

    public String getInstaAccount() {
        return instaAccount;
    }

    /**
     * Writes instaAccount; getInstagram still returns the fetched instagram value.
     */
    public void setInstagram(String instaAccount) {
        this.instaAccount = instaAccount;
    }

    public String getInstagram() {
        return instagram;
    }

    /**
     * A field-by-field copy. Every field is an int or a String, so the copy shares nothing that can
     * change: edits made on the copy leave this profile as it is.
     */
    @Override
    public Profile clone() throws CloneNotSupportedException {
        // Profile implements Cloneable, so Object.clone makes a shallow copy here and never
        // throws. The declared exception still forces callers to catch it, and the covariant
        // return type spares them a cast.
        return (Profile) super.clone();
    }

    @Override
    public String toString() {
        // Prints every field, mobile and email included, as key = 'value' pairs under the JSON key
        // names; absent strings appear as null.
        return
                "Profile{" +
                        "user_id = '" + userId + '\'' +
                        ",name = '" + name + '\'' +
                        ",dob = '" + dob + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",email = '" + email + '\'' +
                        ",photo = '" + photo + '\'' +
                        ",state_id = '" + stateId + '\'' +
                        ",assembly_id = '" + assemblyID + '\'' +
                        ",assembly = '" + assembly + '\'' +
                        ",party = '" + party + '\'' +
                        ",party_logo = '" + partyLogo + '\'' +
                        ",party_banner = '" + partyBanner + '\'' +
                        ",candidate_banner = '" + candidateBanner + '\'' +
                        ",posts = '" + posts + '\'' +
                        ",political = '" + political + '\'' +
                        ",services = '" + services + '\'' +
                        ",website = '" + website + '\'' +
                        ",whatsapp_mobile = '" + whatsAppMobile + '\'' +
                        ",facebook_account = '" + facebookAccount + '\'' +
                        ",facebook_url = '" + facebookURL + '\'' +
                        ",fb_page_id = '" + fb_page_id + '\'' +
                        ",twitter_account = '" + twitterAccount + '\'' +
                        ",twitter = '" + twitter + '\'' +
                        ",twitter_url = '" + twitterURL + '\'' +
                        ",twitter_user_id = '" + twitter_user_id + '\'' +
                        ",insta_account = '" + instaAccount + '\'' +
                        ",instagram = '" + instagram + '\'' +
                        "}";
    }
}
