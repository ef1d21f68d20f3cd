/*
 * One start page item, with an identifier, title, view time, content, two link fields and an icon
 * address, each mapped by Gson from the upper-case JSON key of the same name.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartPageDetailModel {
	@Expose
	@SerializedName("ID")
	private String ID;
	@Expose
	@SerializedName("TITLE")
	private String TITLE;
	/**
	 * Kept as text; code that needs a number or a duration has to parse it.
	 */
	@Expose
	@SerializedName("VIEWTIME")
	private String VIEWTIME;
	@Expose
	@SerializedName("CONTENT")
	private String CONTENT;
	@Expose
	@SerializedName("URLLINK")
	private String URLLINK;
	/**
	 * URL and URLLINK are separate keys in the JSON and separate fields here, and neither getter
	 * falls back to the other.
	 */
	@Expose
	@SerializedName("URL")
	private String URL;
	@Expose
	@SerializedName("ICONURL")
	private String ICONURL;

	public String getCONTENT() {
		return CONTENT;
	}

	public String getICONURL() {
		return ICONURL;
	}

	public String getID() {
		return ID;
	}

	public String getTITLE() {
		return TITLE;
	}

	public String getURL() {
		return URL;
	}

	public String getURLLINK() {
		return URLLINK;
	}

	public String getVIEWTIME() {
		return VIEWTIME;
	}

	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}

	public void setICONURL(String iCONURL) {
		ICONURL = iCONURL;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	public void setURLLINK(String uRLLINK) {
		URLLINK = uRLLINK;
	}

	public void setVIEWTIME(String vIEWTIME) {
		VIEWTIME = vIEWTIME;
	}

}
