/*
 * Holds nine text fields of a borrower profile, each read from the JSON key of the same name. It
 * has no parse method of its own, so Gson fills it by reflection only when it appears as a field
 * of a model being parsed.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares the same keys and types as InvestmentListItemBorrowerDetailModel, so one JSON object
 * parses into either class.
 */
public class InvestmentCreditorListItemBorrowerDetailModel {

	// 年龄
	@Expose
	@SerializedName("AGE")
	private String AGE;

	// 实名认证
	@Expose
	@SerializedName("AUTHENTICNAME")
	private String AUTHENTICNAME;

	// 学历
	@Expose
	@SerializedName("EDUCATION")
	private String EDUCATION;

	// 收入
	@Expose
	@SerializedName("INCOME")
	private String INCOME;

	// 行业
	@Expose
	@SerializedName("INDUSTRY")
	private String INDUSTRY;

	// 婚姻
	@Expose
	@SerializedName("MARITALSTATUS")
	private String MARITALSTATUS;

	// 户口
	@Expose
	@SerializedName("RESIDENCE")
	private String RESIDENCE;

	// 性别
	@Expose
	@SerializedName("SEX")
	private String SEX;
	
	// 工作城市
	@Expose
	@SerializedName("WORKCITY")
	private String WORKCITY;

	/**
	 * Gson calls this no-argument constructor, and since it assigns nothing, any key absent from
	 * the JSON leaves its field null.
	 */
	public InvestmentCreditorListItemBorrowerDetailModel() {
	}

	/**
	 * AGE is stored as text, so a JSON number such as 30 arrives as "30" and must be parsed before
	 * any numeric comparison.
	 */
	public String getAGE() {
		return AGE;
	}

	public String getAUTHENTICNAME() {
		return AUTHENTICNAME;
	}

	public String getEDUCATION() {
		return EDUCATION;
	}

	public String getINCOME() {
		return INCOME;
	}

	public String getINDUSTRY() {
		return INDUSTRY;
	}

	public String getMARITALSTATUS() {
		return MARITALSTATUS;
	}

	public String getRESIDENCE() {
		return RESIDENCE;
	}

	public String getSEX() {
		return SEX;
	}

	public String getWORKCITY() {
		return WORKCITY;
	}

	/**
	 * Setters store the value unchecked, so null and empty strings are both accepted and later
	 * written out unchanged.
	 */
	public void setAGE(String age) {
		AGE = age;
	}

	public void setAUTHENTICNAME(String authenticname) {
		AUTHENTICNAME = authenticname;
	}

	public void setEDUCATION(String education) {
		EDUCATION = education;
	}

	public void setINCOME(String income) {
		INCOME = income;
	}

	public void setINDUSTRY(String industry) {
		INDUSTRY = industry;
	}

	public void setMARITALSTATUS(String maritalstatus) {
		MARITALSTATUS = maritalstatus;
	}

	public void setRESIDENCE(String residence) {
		RESIDENCE = residence;
	}

	public void setSEX(String sex) {
		SEX = sex;
	}

	public void setWORKCITY(String workcity) {
		WORKCITY = workcity;
	}
}
