package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * Accessor names differ from field names: getTCoinNum and setTCoinNum use RICHCOINNUM,
 * getActionName uses ACTIONNAME, and getTime uses TIME.
 */
public class TCoinListItemModel {
	@a
	@b(a = "ACTIONNAME")
	private String ACTIONNAME;
	@a
	@b(a = "RICHCOINNUM")
	private String RICHCOINNUM;
	@a
	@b(a = "TIME")
	private String TIME;
	@a
	@b(a = "TYPE")
	private String TYPE;

	public String getActionName() {
		return ACTIONNAME;
	}

	public String getTCoinNum() {
		return RICHCOINNUM;
	}

	public String getTYPE() {
		return TYPE;
	}

	public String getTime() {
		return TIME;
	}

	public void setActionName(String aCTIONNAME) {
		ACTIONNAME = aCTIONNAME;
	}

	public void setTCoinNum(String rICHCOINNUM) {
		RICHCOINNUM = rICHCOINNUM;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}

	public void setTime(String tIME) {
		TIME = tIME;
	}

}
