/*
 * Coin account summary parsed from JSON by fromJson. It holds the available and overdue coin
 * amounts, the overdue date and two text descriptions, all kept as strings.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class TCoinInfoModel implements BaseModel<TCoinInfoModel> {
	@Expose
	@SerializedName("AVARICHCOIN")
	private String AVARICHCOIN;
	@Expose
	@SerializedName("OVERDUERICHCOIN")
	private String OVERDUERICHCOIN;
	/**
	 * A date kept as raw text, with no parsing or validation here.
	 */
	@Expose
	@SerializedName("OVERDUEDATE")
	private String OVERDUEDATE;
	@Expose
	@SerializedName("DESCRIPTION")
	private String DESCRIPTION;
	@Expose
	@SerializedName("ABOUTRICHCOIN")
	private String ABOUTRICHCOIN;

	public String getABOUTRICHCOIN() {
		return ABOUTRICHCOIN;
	}

	public String getAVARICHCOIN() {
		return AVARICHCOIN;
	}

	public String getDESCRIPTION() {
		return DESCRIPTION;
	}

	public String getOVERDUEDATE() {
		return OVERDUEDATE;
	}

	public String getOVERDUERICHCOIN() {
		return OVERDUERICHCOIN;
	}

	public void setABOUTRICHCOIN(String aBOUTRICHCOIN) {
		ABOUTRICHCOIN = aBOUTRICHCOIN;
	}

	public void setAVARICHCOIN(String aVARICHCOIN) {
		AVARICHCOIN = aVARICHCOIN;
	}

	public void setDESCRIPTION(String dESCRIPTION) {
		DESCRIPTION = dESCRIPTION;
	}

	public void setOVERDUEDATE(String oVERDUEDATE) {
		OVERDUEDATE = oVERDUEDATE;
	}

	public void setOVERDUERICHCOIN(String oVERDUERICHCOIN) {
		OVERDUERICHCOIN = oVERDUERICHCOIN;
	}

	@Override
	public TCoinInfoModel fromJson(String json) {
		// Returns a new instance; Gson gives null for null or empty input and throws on malformed
		// JSON.
		return new GsonBuilder().create().fromJson(json, TCoinInfoModel.class);
	}

	@Override
	public String toJson(TCoinInfoModel object) {
		return null;
	}

}
