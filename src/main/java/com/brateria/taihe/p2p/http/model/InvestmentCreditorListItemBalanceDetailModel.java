package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * Holds WEALTHCOINS and AVAILABLEBALANCE as Strings. It has the same keys as
 * InvestmentListItemBalanceDetailModel but is a separate type, so edits to one are not seen in the
 * other.
 */
public class InvestmentCreditorListItemBalanceDetailModel {

	@a
	@b(a="WEALTHCOINS")
	private String WEALTHCOINS;

	@a
	@b(a="AVAILABLEBALANCE")
	private String AVAILABLEBALANCE;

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
