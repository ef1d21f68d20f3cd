/*
 * Holds the two text values of a balance object, read from WEALTHCOINS and AVAILABLEBALANCE keys
 * by Gson reflection; its layout matches InvestmentCreditorListItemBalanceDetailModel field for
 * field.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentListItemBalanceDetailModel {

	// 金币
	@Expose
	@SerializedName("WEALTHCOINS")
	private String WEALTHCOINS;
	
	// 可用余额
	@Expose
	@SerializedName("AVAILABLEBALANCE")
	private String AVAILABLEBALANCE;

	/**
	 * Assigns nothing, so a missing key leaves its field null.
	 */
	public InvestmentListItemBalanceDetailModel() {
	}

	public String getAVAILABLEBALANCE() {
		return AVAILABLEBALANCE;
	}

	public String getWEALTHCOINS() {
		return WEALTHCOINS;
	}

	public void setAVAILABLEBALANCE(String availablebalance) {
		AVAILABLEBALANCE = availablebalance;
	}

	public void setWEALTHCOINS(String wealthcoins) {
		WEALTHCOINS = wealthcoins;
	}
}
