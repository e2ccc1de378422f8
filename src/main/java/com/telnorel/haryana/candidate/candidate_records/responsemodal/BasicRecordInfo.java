/*
 * Bundles the lookup lists a record form needs (political posts, qualifications, castes,
 * religions, parties, occupations and influencers) plus an error flag, as Gson parses them. Each
 * setter except setPoliticalPosts inserts a placeholder entry at index 0 of its list, and
 * updatePrompts does this for all seven lists at once. Gson sets fields directly instead of
 * calling setters, so a freshly parsed reply has no placeholders until updatePrompts runs. Every
 * insert first checks the list's first item, so repeat calls add nothing once a list starts with
 * its placeholder.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;


public class BasicRecordInfo
{

    @SerializedName("political_posts")
    private List<String> politicalPosts;

    @SerializedName("qualifications")
    private List<QualificationsItem> qualifications;

    @SerializedName("castes")
    private List<CastesItem> castes;

    @SerializedName("religions")
    private List<ReligionsItem> religions;

    @SerializedName("parties")
    private List<PartiesItem> parties;

    @SerializedName("occupations")
    private List<OccupationsItem> occupations;


    @SerializedName("influencers")
    private List<FollowersItem> influencers;

    public void setPoliticalPosts(List<String> politicalPosts) {
        this.politicalPosts = politicalPosts;
    }

    public List<String> getPoliticalPosts() {
        return politicalPosts;
    }

    public List<FollowersItem> getInfluencers() {
        return influencers;
    }

    /**
     * Storing the list also inserts the Choose Option placeholder into the caller's own list
     * object. That list must be modifiable, or add throws UnsupportedOperationException.
     */
    public void setInfluencers(List<FollowersItem> influencers) {
        this.influencers = influencers;
        addPromptInfluencer();
    }

    @SerializedName("error")
    private boolean error;

    public List<QualificationsItem> getQualifications()
    {
        return qualifications;
    }

    public void setQualifications(List<QualificationsItem> qualifications)
    {
        this.qualifications = qualifications;
        addPromptQualification();
    }

    /**
     * Adds the prompt only to a non-null, non-empty list whose first value is not already "Choose
     * Qualification", compared ignoring case. For [Graduate, Postgraduate] the result is [Choose
     * Qualification, Graduate, Postgraduate], and the new item has id "0". A second call sees the
     * prompt first and adds nothing, and an empty list stays empty. The first item's value must be
     * non-null, or equalsIgnoreCase throws.
     */
    private void addPromptQualification() {
        if( qualifications!= null && !qualifications.isEmpty()
                && ! qualifications.get(0).getValue().equalsIgnoreCase("Choose Qualification")) {
            QualificationsItem tempItem = new QualificationsItem();
            tempItem.setId("0");
            tempItem.setValue("Choose Qualification");
            qualifications.add(0,tempItem);
        }
    }

    public List<CastesItem> getCastes()
    {
        return castes;
    }

    public void setCastes(List<CastesItem> castes)
    {
        this.castes = castes;
        addPromptCaste();
    }

    /**
     * Follows the qualification prompt's pattern, but the id is the int 0 and the test reads
     * casteCategory. A server caste whose category already reads "choose caste", in any letter
     * case, also blocks the insert.
     */
    private void addPromptCaste() {
        if( this.castes!= null && !this.castes.isEmpty()
                &&  !castes.get(0).getCasteCategory().equalsIgnoreCase("Choose Caste")){
            CastesItem tempItem = new CastesItem();
            tempItem.setId(0);
            tempItem.setCasteCategory("Choose Caste");
            this.castes.add(0,tempItem);
        }
    }

    /**
     * Political posts are plain strings, so the placeholder is the string itself rather than a new
     * item. This runs only from updatePrompts, never from setPoliticalPosts.
     */
    private void addPromptPoliticalPosts(){
        if( this.politicalPosts!= null && !this.politicalPosts.isEmpty()
                &&  !this.politicalPosts.get(0).equalsIgnoreCase("Choose Type")){
            this.politicalPosts.add(0, "Choose Type");
        }
    }

    /**
     * Reapplies all seven placeholders in one pass. It is needed after Gson parsing because no
     * setter ran, and it changes nothing on lists that already start with their prompt.
     */
    public void updatePrompts(){
        addPromptCaste();
        addPromptReligions();
        addPromptQualification();
        addPromptParties();
        addPromptOccupations();
        addPromptInfluencer();
        addPromptPoliticalPosts();
        if(Constants.isDebug){
            Log.d(TAG, "updatePrompts: ");
        }
    }

    public List<ReligionsItem> getReligions()
    {
        return religions;
    }

    public void setReligions(List<ReligionsItem> religions)
    {
        this.religions = religions;
        addPromptReligions();
    }

    /**
     * Religion ids are strings, so the placeholder's id is the text "0"; the guard reads
     * getReligion of the first item.
     */
    private void addPromptReligions() {
        if( this.religions!= null && !this.religions.isEmpty()
                && !this.religions.get(0).getReligion().equalsIgnoreCase("Choose Religion") ){
            ReligionsItem tempItem = new ReligionsItem();
            tempItem.setId("0");
            tempItem.setReligion("Choose Religion");
            this.religions.add(0,tempItem);
        }
    }

    public static final String TAG = "BasicRecordInfo";
    /**
     * Inserts "Choose Option" with the int id 0, checked against the first influencer's shortName.
     */
    private void addPromptInfluencer() {
        if( this.influencers!= null && !this.influencers.isEmpty()
                && !this.influencers.get(0).getShortName().equalsIgnoreCase("Choose Option") ){
            FollowersItem tempItem = new FollowersItem();
            tempItem.setId(0);
            tempItem.setShortName("Choose Option");
            this.influencers.add(0,tempItem);
        }
    }

    private void addPoliticalType() {
        if( this.influencers!= null && !this.influencers.isEmpty()
                && !this.influencers.get(0).getShortName().equalsIgnoreCase("Choose Option") ){
            FollowersItem tempItem = new FollowersItem();
            tempItem.setId(0);
            tempItem.setShortName("Choose Option");
            this.influencers.add(0,tempItem);
        }
    }


    public List<PartiesItem> getParties()
    {
        return parties;
    }

    public void setParties(List<PartiesItem> parties)
    {
        this.parties = parties;
        addPromptParties();
    }

    /**
     * The party placeholder carries the string id "0" and is matched on the shortName "Choose
     * Party".
     */
    private void addPromptParties() {
        if( this.parties!= null && !this.parties.isEmpty()
                &&  !this.parties.get(0).getShortName().equalsIgnoreCase("Choose Party")){
            PartiesItem tempItem = new PartiesItem();
            tempItem.setId("0");
            tempItem.setShortName("Choose Party");
            this.parties.add(0,tempItem);
        }
    }

    public List<OccupationsItem> getOccupations()
    {
        return occupations;
    }

    public void setOccupations(List<OccupationsItem> occupations)
    {
        this.occupations = occupations;
        addPromptOccupations();
    }

    /**
     * The occupation placeholder uses the int id 0 and the value "Choose Occupation".
     */
    private void addPromptOccupations() {
        if( this.occupations!= null && !this.occupations.isEmpty()
                && !this.occupations.get(0).getValue().equalsIgnoreCase("Choose Occupation") ){
            OccupationsItem tempItem = new OccupationsItem();
            tempItem.setId(0);
            tempItem.setValue("Choose Occupation");
            this.occupations.add(0,tempItem);
        }
    }

    public boolean isError()
    {
        return error;
    }

    public void setError(boolean error)
    {
        this.error = error;
    }

    @Override
    public String toString()
    {
        return
                "BasicRecordInfo{" +
                        "political_posts = '" + politicalPosts + '\'' +
                        "qualifications = '" + qualifications + '\'' +
                         ",castes = '" + castes + '\'' +
                        ",religions = '" + religions + '\'' +
                        ",parties = '" + parties + '\'' +
                        ",occupations = '" + occupations + '\'' +
                        ",error = '" + error + '\'' +
                        "}";
    }
}
