/*
 * Holds one booth-result response section as nine lists, each bound by Gson to the JSON key in its
 * @SerializedName annotation. Getters and setters pass the list references straight through, with
 * no copying and no null checks. toString prints every list inside single quotes.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.responses.booth_result_response;

import com.google.gson.annotations.SerializedName;

/* POJO class for booths info in booth result responses of agent_role packages*/
public class BoothsInfo {

	/**
	 * Gson matches on the annotation string, not the field name, so renaming a field is harmless
	 * but changing the string breaks binding. A key absent from the JSON leaves its list null
	 * rather than empty.
	 */
	@SerializedName("sixth")
	private java.util.List<SixthItem> sixth;

	@SerializedName("independentWinners")
	private java.util.List<IndependentWinnersItem> independentWinners;

	@SerializedName("third")
	private java.util.List<ThirdItem> third;

	@SerializedName("won")
	private java.util.List<WonItem> won;

	@SerializedName("fifth")
	private java.util.List<FifthItem> fifth;

	@SerializedName("worst")
	private java.util.List<WorstItem> worst;

	/**
	 * The key is exactly lossby10, lower case with no separator, and the JSON must spell it the
	 * same way for this list to fill.
	 */
	@SerializedName("lossby10")
	private java.util.List<Lossby10Item> lossby10;

	@SerializedName("fourth")
	private java.util.List<FourthItem> fourth;

	@SerializedName("second")
	private java.util.List<SecondItem> second;

	/**
	 * Returns the stored reference itself, which may be null, so a caller that modifies the
	 * returned list changes this object's state too.
	 */
	public java.util.List<SixthItem> getSixth(){
		return sixth;
	}

	public void setSixth( java.util.List<SixthItem> sixth){
		this.sixth = sixth;
	}

	public java.util.List<IndependentWinnersItem> getIndependentWinners(){
		return independentWinners;
	}

	public void setIndependentWinners( java.util.List<IndependentWinnersItem> independentWinners){
		this.independentWinners = independentWinners;
	}

	public java.util.List<ThirdItem> getThird(){
		return third;
	}

	public void setThird( java.util.List<ThirdItem> third){
		this.third = third;
	}

	public java.util.List<WonItem> getWon(){
		return won;
	}

	public void setWon( java.util.List<WonItem> won){
		this.won = won;
	}

	public java.util.List<FifthItem> getFifth(){
		return fifth;
	}

	public void setFifth( java.util.List<FifthItem> fifth){
		this.fifth = fifth;
	}

	public java.util.List<WorstItem> getWorst(){
		return worst;
	}

	public void setWorst( java.util.List<WorstItem> worst){
		this.worst = worst;
	}

	public java.util.List<Lossby10Item> getLossby10(){
		return lossby10;
	}

	public void setLossby10( java.util.List<Lossby10Item> lossby10){
		this.lossby10 = lossby10;
	}

	public java.util.List<FourthItem> getFourth(){
		return fourth;
	}

	public void setFourth( java.util.List<FourthItem> fourth){
		this.fourth = fourth;
	}

	public java.util.List<SecondItem> getSecond(){
		return second;
	}

	public void setSecond( java.util.List<SecondItem> second){
		this.second = second;
	}

	@Override
 	public String toString(){
		// A null list appears as 'null'. A non-null list uses the List's own toString, so how its
		// elements print depends on each item class's toString.
		return 
			"BoothsInfo{" + 
			"sixth = '" + sixth + '\'' + 
					",independentWinners = '" + independentWinners + '\'' + 
					",third = '" + third + '\'' + 
					",won = '" + won + '\'' + 
					",fifth = '" + fifth + '\'' + 
					",worst = '" + worst + '\'' + 
					",lossby10 = '" + lossby10 + '\'' + 
					",fourth = '" + fourth + '\'' + 
					",second = '" + second + '\'' + 
			"}";
		}
}
