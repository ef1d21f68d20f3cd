/*
 * Holds the two text values of the BALANCEDETAIL object nested in the JSON that
 * InvestmentCreditorDetailModel.fromJson parses; Gson fills the private fields by reflection.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentCreditorListItemBalanceDetailModel {

	@Expose
	@SerializedName("WEALTHCOINS")
	private String WEALTHCOINS;

	@Expose
	@SerializedName("AVAILABLEBALANCE")
	private String AVAILABLEBALANCE;

	/**
	 * Assigns nothing, so either field stays null when its key is missing from BALANCEDETAIL.
	 */
	public InvestmentCreditorListItemBalanceDetailModel() {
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
