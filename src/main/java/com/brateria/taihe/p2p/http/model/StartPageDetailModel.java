package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * Every field, VIEWTIME included, is kept as a String exactly as set. Nothing here parses or
 * checks the values, so callers must convert them themselves.
 */
public class StartPageDetailModel {
	@a
	@b(a = "ID")
	private String ID;
	@a
	@b(a = "TITLE")
	private String TITLE;
	@a
	@b(a = "VIEWTIME")
	private String VIEWTIME;
	@a
	@b(a = "CONTENT")
	private String CONTENT;
	@a
	@b(a = "URLLINK")
	private String URLLINK;
	@a
	@b(a = "URL")
	private String URL;
	@a
	@b(a = "ICONURL")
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
