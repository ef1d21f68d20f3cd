/*
 * One row of a history list, with status, amount, time, remarks and id, all kept as the strings
 * Gson reads from the matching upper-case keys.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToInvest_Equ_DetailHistoryListItemModel {
	@Expose
	@SerializedName("STATUS")
	private String STATUS;
	@Expose
	@SerializedName("MONEY")
	private String MONEY;
	@Expose
	@SerializedName("TIME")
	private String TIME;
	@Expose
	@SerializedName("REMARKS")
	private String REMARKS;
	@Expose
	@SerializedName("ID")
	private String ID;

	public String getID() {
		return ID;
	}

	public String getMONEY() {
		return MONEY;
	}

	public String getREMARKS() {
		return REMARKS;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public String getTIME() {
		return TIME;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setMONEY(String mONEY) {
		MONEY = mONEY;
	}

	public void setREMARKS(String rEMARKS) {
		REMARKS = rEMARKS;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public void setTIME(String tIME) {
		TIME = tIME;
	}

}
