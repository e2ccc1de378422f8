/*
 * Gson model for one survey question: each @SerializedName maps a snake_case JSON key to its
 * camelCase field, and options holds the question's answer choices as a list of SurveyOptionsItem.
 * Numeric fields left out of the JSON keep Java's default of 0 and text fields stay null, so a 0
 * id or category cannot be told apart from a missing key.
 */
package com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.survey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyQuestions{

	@SerializedName("candidate_id")
	private int candidateId;

	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("question")
	private String question;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("question_type")
	private int questionType;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("options")
	private List<SurveyOptionsItem> options;

	@SerializedName("order_by")
	private int orderBy;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	/**
	 * Typed as Object, so Gson stores whatever JSON type arrives: null stays null, a string
	 * becomes a String, and an object becomes a map rather than a typed model.
	 */
	@SerializedName("deleted_at")
	private Object deletedAt;

	public void setCandidateId(int candidateId){
		this.candidateId = candidateId;
	}

	public int getCandidateId(){
		return candidateId;
	}

	public void setCategoryId(int categoryId){
		this.categoryId = categoryId;
	}

	public int getCategoryId(){
		return categoryId;
	}

	public void setQuestion(String question){
		this.question = question;
	}

	public String getQuestion(){
		return question;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setQuestionType(int questionType){
		this.questionType = questionType;
	}

	public int getQuestionType(){
		return questionType;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setOptions(List<SurveyOptionsItem> options){
		this.options = options;
	}

	public List<SurveyOptionsItem> getOptions(){
		return options;
	}

	public void setOrderBy(int orderBy){
		this.orderBy = orderBy;
	}

	public int getOrderBy(){
		return orderBy;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setDeletedAt(Object deletedAt){
		this.deletedAt = deletedAt;
	}

	public Object getDeletedAt(){
		return deletedAt;
	}

	@Override
 	public String toString(){
		// Labels each value with its JSON key rather than its field name and wraps every value in
		// quotes; options prints through the list's own toString, so each item appears as
		// SurveyOptionsItem renders itself.
		return 
			"SurveyQuestions{" + 
			"candidate_id = '" + candidateId + '\'' + 
			",category_id = '" + categoryId + '\'' + 
			",question = '" + question + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",question_type = '" + questionType + '\'' + 
			",user_id = '" + userId + '\'' + 
			",options = '" + options + '\'' + 
			",order_by = '" + orderBy + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",id = '" + id + '\'' + 
			",deleted_at = '" + deletedAt + '\'' + 
			"}";
		}
}
