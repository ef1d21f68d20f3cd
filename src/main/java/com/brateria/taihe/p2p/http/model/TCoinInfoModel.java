package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;
import com.google.gson.l;

/**
 * Coin amounts and OVERDUEDATE are Strings, not numbers or dates. Nothing here parses them, so any
 * arithmetic or comparison needs the caller to convert first.
 */
public class TCoinInfoModel implements BaseModel<TCoinInfoModel> {
	@a
	@b(a = "AVARICHCOIN")
	private String AVARICHCOIN;
	@a
	@b(a = "OVERDUERICHCOIN")
	private String OVERDUERICHCOIN;
	@a
	@b(a = "OVERDUEDATE")
	private String OVERDUEDATE;
	@a
	@b(a = "DESCRIPTION")
	private String DESCRIPTION;
	@a
	@b(a = "ABOUTRICHCOIN")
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

	/**
	 * Returns a new instance from the text; this one is left untouched.
	 */
	@Override
	public TCoinInfoModel fromJson(String json) {
		return new l().a().a(json, TCoinInfoModel.class);
	}

	@Override
	public String toJson(TCoinInfoModel object) {
		return null;
	}

}
