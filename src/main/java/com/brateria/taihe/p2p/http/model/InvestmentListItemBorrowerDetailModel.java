package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * Borrower profile with nine String values, AGE and INCOME included, so any numeric use needs
 * parsing. The fields match InvestmentCreditorListItemBorrowerDetailModel, but the classes are
 * separate, so edits here do not carry over.
 */
public class InvestmentListItemBorrowerDetailModel {

	// 年龄
	@a
	@b(a = "AGE")
	private String AGE;

	// 实名认证
	@a
	@b(a = "AUTHENTICNAME")
	private String AUTHENTICNAME;

	// 学历
	@a
	@b(a = "EDUCATION")
	private String EDUCATION;

	// 收入
	@a
	@b(a = "INCOME")
	private String INCOME;

	// 行业
	@a
	@b(a = "INDUSTRY")
	private String INDUSTRY;

	// 婚姻
	@a
	@b(a = "MARITALSTATUS")
	private String MARITALSTATUS;

	// 户口
	@a
	@b(a = "RESIDENCE")
	private String RESIDENCE;

	// 性别
	@a
	@b(a = "SEX")
	private String SEX;
	
	// 工作城市
	@a
	@b(a = "WORKCITY")
	private String WORKCITY;

	/**
	 * Fields start as null; a getter returns null for any value not yet set.
	 */
	public InvestmentListItemBorrowerDetailModel() {
	}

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
