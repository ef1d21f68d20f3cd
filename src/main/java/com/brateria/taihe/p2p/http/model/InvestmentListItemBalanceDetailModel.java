package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * Same two keys as InvestmentCreditorListItemBalanceDetailModel but a separate type. Both values
 * are Strings and stay null until set.
 */
public class InvestmentListItemBalanceDetailModel {

	// 金币
	@a
	@b(a = "WEALTHCOINS")
	private String WEALTHCOINS;
	
	// 可用余额
	@a
	@b(a = "AVAILABLEBALANCE")
	private String AVAILABLEBALANCE;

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
