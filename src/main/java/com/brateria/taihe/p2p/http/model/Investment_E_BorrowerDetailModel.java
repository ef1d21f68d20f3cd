/*
 * Maps one borrower's record of identity, loan and contract fields from JSON into string fields
 * with getters and setters. fromJson returns a fresh instance and ignores the receiver. Every
 * value, money and dates included, stays unparsed text.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class Investment_E_BorrowerDetailModel implements BaseModel<Investment_E_BorrowerDetailModel>{

	//借款人-ID
	@Expose
	@SerializedName("ID")
	private String ID;
	//借款人-姓名
	@Expose
	@SerializedName("NAME")
	private String NAME;
	//借款人-身份证号
			@Expose
			@SerializedName("IDCARDNO")
	private String IDCARDNO;
	//借款人-借款期限
			@Expose
			@SerializedName("LOANPERIOD")
	private String LOANPERIOD;
	//借款人-借款金额
			@Expose
			@SerializedName("LOANMONEY")
	private String LOANMONEY;
	//借款人-项目结束日期
			@Expose
			@SerializedName("STOPDATE")
	private String STOPDATE;
	//借款人-借款合同信息Json
			@Expose
			@SerializedName("CONTRACTINFO")
	private String CONTRACTINFO;
	
	
	
		
	public String getID() {
		return this.ID;
	}
	public void setID(String ID) {
		this.ID = ID;
	}
	public String getNAME() {
		return this.NAME;
	}
	public void setNAME(String NAME) {
		this.NAME = NAME;
	}
	public String getIDCARDNO() {
		return this.IDCARDNO;
	}
	public void setIDCARDNO(String IDCARDNO) {
		this.IDCARDNO = IDCARDNO;
	}
	public String getLOANPERIOD() {
		return this.LOANPERIOD;
	}
	public void setLOANPERIOD(String LOANPERIOD) {
		this.LOANPERIOD = LOANPERIOD;
	}
	public String getLOANMONEY() {
		return this.LOANMONEY;
	}
	public void setLOANMONEY(String LOANMONEY) {
		this.LOANMONEY = LOANMONEY;
	}
	public String getSTOPDATE() {
		return this.STOPDATE;
	}
	public void setSTOPDATE(String STOPDATE) {
		this.STOPDATE = STOPDATE;
	}
	/**
	 * Returns the contract data as a single string. If the server had sent CONTRACTINFO as a JSON
	 * object rather than a string, fromJson would already have thrown, so whatever is here must be
	 * parsed separately.
	 */
	public String getCONTRACTINFO() {
		return this.CONTRACTINFO;
	}
	public void setCONTRACTINFO(String CONTRACTINFO) {
		this.CONTRACTINFO = CONTRACTINFO;
	}

	
	@Override
	public Investment_E_BorrowerDetailModel fromJson(String json){
		// A null json gives null, and malformed json makes Gson throw JsonSyntaxException.
		return new GsonBuilder().create().fromJson(json, Investment_E_BorrowerDetailModel.class);
	}
	
	@Override
	public String toJson(Investment_E_BorrowerDetailModel object){
		
		return null;
	}
	

}
