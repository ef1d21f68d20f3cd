package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * All five fields, MONEY and TIME included, are Strings stored as set. Nothing here parses or
 * checks them.
 */
public class ToInvest_Equ_DetailHistoryListItemModel {
	@a
	@b(a = "STATUS")
	private String STATUS;
	@a
	@b(a = "MONEY")
	private String MONEY;
	@a
	@b(a = "TIME")
	private String TIME;
	@a
	@b(a = "REMARKS")
	private String REMARKS;
	@a
	@b(a = "ID")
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
