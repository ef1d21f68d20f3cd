/*
 * Holds one title-and-content pair, as strings bound to the TITLE and CONTENT keys, filled by Gson
 * as an element of LimitsDescriptionModel's DETAIL list.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LimitsDescriptionDetailMoel {
	@Expose
	@SerializedName("CONTENT")
	private String CONTENT;
	
	@Expose
	@SerializedName("TITLE")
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
