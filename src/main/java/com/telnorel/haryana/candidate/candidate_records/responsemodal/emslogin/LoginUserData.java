/*
 * Holds the user payload of a login reply as Gson parses it. It contains integer fields, role,
 * photo and token strings, a nested User, and lookup lists of caste categories, religions,
 * assemblies, qualifications, votes, villages, parties and occupations. Nothing is computed or
 * defaulted: each accessor reads or writes its field directly, so a missing key leaves a list or
 * object null and an int at 0. toString joins the fields into one string, relying on each list
 * element's own toString.
 */
package com.telnorel.haryana.candidate.candidate_records.responsemodal.emslogin;

import com.google.gson.annotations.SerializedName;
import com.telnorel.haryana.candidate.candidate_records.models.CasteCategoryItem;
import com.telnorel.haryana.candidate.candidate_records.models.OccupationsItem;
import com.telnorel.haryana.candidate.candidate_records.models.PartyItem;
import com.telnorel.haryana.candidate.candidate_records.models.QualificationsItem;
import com.telnorel.haryana.candidate.candidate_records.models.ReligionsItem;
import com.telnorel.haryana.candidate.candidate_records.models.VillagesListItem;
import com.telnorel.haryana.candidate.candidate_records.models.VotesItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.User;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.AssemblyInfoItem;

import java.util.List;

public class LoginUserData {

    /**
     * These integer fields hold the numbers exactly as the server sends them. A missing key gives
     * 0, which cannot be told apart from a real 0.
     */
    @SerializedName("blockIncharge")
    private int blockIncharge;

    @SerializedName("boothIncharge")
    private int boothIncharge;

    @SerializedName("voters")
    private int voters;

    @SerializedName("vehicles")
    private int vehicles;

    /**
     * Separate from villagesList: the "villages" key carries a single integer, while
     * "villagesList" carries the list of village items.
     */
    @SerializedName("villages")
    private int villages;

    @SerializedName("authId")
    private int authId;

    @SerializedName("ward")
    private int ward;

    /**
     * Stored as sent, and null when the reply has no "token" key.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("booths")
    private int booths;

    @SerializedName("villageIncharge")
    private int villageIncharge;

    @SerializedName("photo")
    private String photo;

    @SerializedName("role")
    private String role;

    /**
     * The field is camel-case but the JSON key is "caste_category", and toString labels it with
     * the JSON spelling.
     */
    @SerializedName("caste_category")
    private List<CasteCategoryItem> casteCategory;

    @SerializedName("religions")
    private List<ReligionsItem> religions;

    /**
     * Items are AssemblyInfoItem, whose toString returns only the assembly name, so this list
     * prints as a list of names.
     */
    @SerializedName("assemblies")
    private List<AssemblyInfoItem> assemblies;

    /**
     * Nested User object, null when the reply has no "user" key.
     */
    @SerializedName("user")
    private User user;

    @SerializedName("qualifications")
    private List<QualificationsItem> qualifications;

    @SerializedName("votes")
    private List<VotesItem> votes;

    @SerializedName("villagesList")
    private List<VillagesListItem> villagesList;

    /**
     * This is the models package's PartyItem, a different class from the PartyItem that
     * StateAssemblyResponse resolves in its own package, so the two lists cannot be passed for one
     * another.
     */
    @SerializedName("party")
    private List<PartyItem> party;

    @SerializedName("zoneIncharge")
    private int zoneIncharge;

    @SerializedName("occupations")
    private List<OccupationsItem> occupations;

    /**
     * Returns the field itself, so changes made to the returned list change this object's list
     * too.
     */
    public List<AssemblyInfoItem> getAssemblies() {
        return assemblies;
    }

    public void setAssemblies(List<AssemblyInfoItem> assemblies) {
        this.assemblies = assemblies;
    }




    public int getVehicles() {
        return vehicles;
    }

    public void setVehicles(int vehicles) {
        this.vehicles = vehicles;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getVillages() {
        return villages;
    }

    public void setVillages(int villages) {
        this.villages = villages;
    }

    public int getVillageIncharge() {
        return villageIncharge;
    }

    public void setVillageIncharge(int villageIncharge) {
        this.villageIncharge = villageIncharge;
    }

    public int getVoters() {
        return voters;
    }

    public void setVoters(int voters) {
        this.voters = voters;
    }

    public int getBoothIncharge() {
        return boothIncharge;
    }

    public void setBoothIncharge(int boothIncharge) {
        this.boothIncharge = boothIncharge;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getWard() {
        return ward;
    }

    public void setWard(int ward) {
        this.ward = ward;
    }

    public List<OccupationsItem> getOccupations() {
        return occupations;
    }

    public void setOccupations(List<OccupationsItem> occupations) {
        this.occupations = occupations;
    }

    public List<CasteCategoryItem> getCasteCategory() {
        return casteCategory;
    }

    public void setCasteCategory(List<CasteCategoryItem> casteCategory) {
        this.casteCategory = casteCategory;
    }

    public int getAuthId() {
        return authId;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<QualificationsItem> getQualifications() {
        return qualifications;
    }

    public void setQualifications(List<QualificationsItem> qualifications) {
        this.qualifications = qualifications;
    }

    public List<VillagesListItem> getVillagesList() {
        return villagesList;
    }

    public void setVillagesList(List<VillagesListItem> villagesList) {
        this.villagesList = villagesList;
    }

    public int getBooths() {
        return booths;
    }

    public void setBooths(int booths) {
        this.booths = booths;
    }

    public List<ReligionsItem> getReligions() {
        return religions;
    }

    public void setReligions(List<ReligionsItem> religions) {
        this.religions = religions;
    }

    public int getBlockIncharge() {
        return blockIncharge;
    }

    public void setBlockIncharge(int blockIncharge) {
        this.blockIncharge = blockIncharge;
    }

    public List<VotesItem> getVotes() {
        return votes;
    }

    public void setVotes(List<VotesItem> votes) {
        this.votes = votes;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<PartyItem> getParty() {
        return party;
    }

    public void setParty(List<PartyItem> party) {
        this.party = party;
    }

    public int getZoneIncharge() {
        return zoneIncharge;
    }

    public void setZoneIncharge(int zoneIncharge) {
        this.zoneIncharge = zoneIncharge;
    }

    /**
     * Each list is concatenated through its own toString, so its elements print in their classes'
     * formats, and a null list prints as "null".
     */
    @Override
    public String toString() {
        return
                "LoginUserData{" +
                        "role = '" + role + '\'' +
                        ",villages = '" + villages + '\'' +
                        ",villageIncharge = '" + villageIncharge + '\'' +
                        ",voters = '" + voters + '\'' +
                        ",boothIncharge = '" + boothIncharge + '\'' +
                        ",photo = '" + photo + '\'' +
                        ",ward = '" + ward + '\'' +
                        ",occupations = '" + occupations + '\'' +
                        ",caste_category = '" + casteCategory + '\'' +
                        ",authId = '" + authId + '\'' +
                        ",token = '" + token + '\'' +
                        ",qualifications = '" + qualifications + '\'' +
                        ",villagesList = '" + villagesList + '\'' +
                        ",booths = '" + booths + '\'' +
                        ",religions = '" + religions + '\'' +
                        ",blockIncharge = '" + blockIncharge + '\'' +
                        ",assemblies = '" + assemblies + '\'' +
                        ",votes = '" + votes + '\'' +
                        ",user = '" + user + '\'' +
                        ",party = '" + party + '\'' +
                        ",zoneIncharge = '" + zoneIncharge + '\'' +
                        "}";
    }


}
