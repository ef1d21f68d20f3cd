package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * The class name is spelled Moel, and LimitsDescriptionModel refers to it under that spelling.
 */
public class LimitsDescriptionDetailMoel {
	@a
	@b(a="CONTENT")
	private String CONTENT;
	
	@a
	@b(a="TITLE")
	private String TITLE;

	public String getCONTENT() {
		return CONTENT;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setCONTENT(String CONTENT) {
		this.CONTENT = CONTENT;
	}

	public void setTITLE(String TITLE) {
		this.TITLE = TITLE;
	}
}
