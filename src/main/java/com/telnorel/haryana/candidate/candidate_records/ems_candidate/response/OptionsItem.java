/*
 * Holds one answer option as Gson reads it from JSON: its text, its opinion count and that count's
 * percentage, plus its own id and the id under the question_id key. Each field maps to the
 * snake_case key named in its SerializedName annotation.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.response;

import com.google.gson.annotations.SerializedName;

public class OptionsItem{

	@SerializedName("option_value")
	private String optionValue;

	/**
	 * Kept as text, so it is not parsed or checked as a number here.
	 */
	@SerializedName("opinions_count_percentage")
	private String opinionsCountPercentage;

	/**
	 * Int fields stay 0 when their key is absent from the JSON, since Gson leaves defaults in
	 * place; string fields stay null.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("question_id")
	private int questionId;

	@SerializedName("opinions_count")
	private int opinionsCount;

	public String getOptionValue(){
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}

	public String getOpinionsCountPercentage(){
		return opinionsCountPercentage;
	}

	public void setOpinionsCountPercentage(String opinionsCountPercentage) {
		this.opinionsCountPercentage = opinionsCountPercentage;
	}

	public int getId(){
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getQuestionId(){
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public int getOpinionsCount(){
		return opinionsCount;
	}

	public void setOpinionsCount(int opinionsCount) {
		this.opinionsCount = opinionsCount;
	}

	/**
	 * Lists every field under its JSON key name, with SurveyOptionsItem as the label.
	 */
	@Override
 	public String toString(){
		return 
			"SurveyOptionsItem{" + 
			"option_value = '" + optionValue + '\'' + 
			",opinions_count_percentage = '" + opinionsCountPercentage + '\'' + 
			",id = '" + id + '\'' + 
			",question_id = '" + questionId + '\'' + 
			",opinions_count = '" + opinionsCount + '\'' + 
			"}";
		}
}
