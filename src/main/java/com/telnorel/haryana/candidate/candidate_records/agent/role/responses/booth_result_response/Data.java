/*
 * Maps a flat JSON object of eleven integer counts onto int fields that Gson fills by reflection,
 * each under an upper-case key. Accessors read and write the fields directly, and toString prints
 * all eleven.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.booth_result_response;

import com.google.gson.annotations.SerializedName;

/* POJO class for data in agent_role model files*/
public class Data {

	/**
	 * Each field name is its key with the first letter lower-cased, but only the annotation counts
	 * for binding. A key missing from the JSON leaves its field at 0, so a real count of 0 cannot
	 * be told apart from an absent one.
	 */
	@SerializedName("HJC")
	private int hJC;

	/**
	 * OTHERS is read as a key like the rest, not computed as a remainder. Nothing in this class
	 * sums or cross-checks the counts.
	 */
	@SerializedName("OTHERS")
	private int oTHERS;

	@SerializedName("BJP")
	private int bJP;

	@SerializedName("HLP")
	private int hLP;

	@SerializedName("BSP")
	private int bSP;

	@SerializedName("INLD")
	private int iNLD;

	@SerializedName("INC")
	private int iNC;

	@SerializedName("AAP")
	private int aAP;

	@SerializedName("VIP")
	private int vIP;

	@SerializedName("CPI")
	private int cPI;

	@SerializedName("SP")
	private int sP;

	public int getHJC(){
		return hJC;
	}

	public void setHJC(int hJC){
		this.hJC = hJC;
	}

	public int getOTHERS(){
		return oTHERS;
	}

	public void setOTHERS(int oTHERS){
		this.oTHERS = oTHERS;
	}

	public int getBJP(){
		return bJP;
	}

	public void setBJP(int bJP){
		this.bJP = bJP;
	}

	public int getHLP(){
		return hLP;
	}

	public void setHLP(int hLP){
		this.hLP = hLP;
	}

	public int getBSP(){
		return bSP;
	}

	public void setBSP(int bSP){
		this.bSP = bSP;
	}

	public int getINLD(){
		return iNLD;
	}

	public void setINLD(int iNLD){
		this.iNLD = iNLD;
	}

	public int getINC(){
		return iNC;
	}

	public void setINC(int iNC){
		this.iNC = iNC;
	}

	public int getAAP(){
		return aAP;
	}

	public void setAAP(int aAP){
		this.aAP = aAP;
	}

	public int getVIP(){
		return vIP;
	}

	public void setVIP(int vIP){
		this.vIP = vIP;
	}

	public int getCPI(){
		return cPI;
	}

	public void setCPI(int cPI){
		this.cPI = cPI;
	}

	public int getSP(){
		return sP;
	}

	public void setSP(int sP){
		this.sP = sP;
	}

	@Override
 	public String toString(){
		// Each int is wrapped in single quotes, so a count of 42 prints as hJC = '42'.
		return 
			"LoginUserData{" + 
			"hJC = '" + hJC + '\'' + 
			",oTHERS = '" + oTHERS + '\'' + 
			",bJP = '" + bJP + '\'' + 
			",hLP = '" + hLP + '\'' + 
			",bSP = '" + bSP + '\'' + 
			",iNLD = '" + iNLD + '\'' + 
			",iNC = '" + iNC + '\'' + 
			",aAP = '" + aAP + '\'' + 
			",vIP = '" + vIP + '\'' + 
			",cPI = '" + cPI + '\'' + 
			",sP = '" + sP + '\'' + 
			"}";
		}
}
