/*
 * One entry of a coin history list, with action name, coin count, time and type, all as strings.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TCoinListItemModel {
	@Expose
	@SerializedName("ACTIONNAME")
	private String ACTIONNAME;
	@Expose
	@SerializedName("RICHCOINNUM")
	private String RICHCOINNUM;
	@Expose
	@SerializedName("TIME")
	private String TIME;
	@Expose
	@SerializedName("TYPE")
	private String TYPE;

	public String getActionName() {
		return ACTIONNAME;
	}

	/**
	 * The accessor names differ from the keys, and Gson uses the annotated fields, so renaming
	 * these methods does not affect parsing.
	 */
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
