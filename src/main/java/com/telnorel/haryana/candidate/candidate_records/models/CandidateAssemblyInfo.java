/*
 * Wraps the login payload as a subtype of LoginUserData. The constructor copies each property of a
 * given LoginUserData into the new object through the inherited getter and setter pairs, and
 * toString prints those properties through the same getters.
 */
package com.telnorel.haryana.candidate.candidate_records.models;

import com.telnorel.haryana.candidate.candidate_records.responsemodal.emslogin.LoginUserData;

public class CandidateAssemblyInfo extends LoginUserData {

    /**
     * Passes each getter result of data straight to the matching setter, so a null data throws
     * NullPointerException at the first call. Whatever a getter returns is what the setter
     * receives, with no conversion in between.
     */
    public CandidateAssemblyInfo(LoginUserData data){
        setAuthId(data.getAuthId());
        setBlockIncharge(data.getBlockIncharge());
        setBoothIncharge(data.getBoothIncharge());
        setBooths(data.getBooths());
        setRole(data.getRole());
        setVillages(data.getVillages());
        setVillageIncharge(data.getVillageIncharge());
        setVoters(data.getVoters());
        setWard(data.getWard());
        setOccupations(data.getOccupations());
        setCasteCategory(data.getCasteCategory());
        setQualifications(data.getQualifications());
        setToken(data.getToken());

        setZoneIncharge(data.getZoneIncharge());
        setUser(data.getUser());
        setVillagesList(data.getVillagesList());
        setReligions(data.getReligions());
        setPhoto(data.getPhoto());
        setParty(data.getParty());

        setVotes(data.getVotes());

        setUser(data.getUser());


    }

	/**
	 * Builds the text from the inherited getters rather than from fields, so it reflects any later
	 * setter calls. Each value is wrapped in single quotes, and nested objects and lists appear
	 * through their own toString.
	 */
	@Override
 	public String toString(){
		return 
			"CandidateAssemblyInfo{" + 
			"role = '" + getRole() + '\'' + 
			",villages = '" + getVillages() + '\'' + 
			",villageIncharge = '" + getVillageIncharge() + '\'' + 
			",voters = '" + getVoters() + '\'' + 
			",photo = '" + getPhoto() + '\'' + 
			",boothIncharge = '" + getBoothIncharge() + '\'' + 
			",ward = '" + getWard() + '\'' +
			",occupations = '" + getOccupations() + '\'' + 
			",caste_category = '" + getCasteCategory() + '\'' + 
			",authId = '" + getAuthId() + '\'' +
			",token = '" + getToken() + '\'' +
			",qualifications = '" + getQualifications() + '\'' +
			",villagesList = '" + getVillagesList() + '\'' +
			",booths = '" + getBooths() + '\'' +
			",religions = '" + getReligions() + '\'' +
			",blockIncharge = '" + getBlockIncharge() + '\'' +
			",votes = '" + getVotes() + '\'' +
				",user = '" + getUser() + '\'' +
			",party = '" + getParty() + '\'' +
			",zoneIncharge = '" + getZoneIncharge() + '\'' + 
			"}";
		}
}
