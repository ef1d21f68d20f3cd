/*
 * Generic response envelope holding a response code, its content text and an output string.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;

/**
 * Has no SerializedName, so Gson matches the JSON keys to these upper-case field names exactly as
 * written.
 */
public class ResponseModel {
	@Expose
	private String RESPONSECODE;
	@Expose
	private String RESPONSECONTENT;
	@Expose
	private String OUTPUT;

	public String getOUTPUT() {
		return OUTPUT;
	}

	public String getRESPONSECODE() {
		return RESPONSECODE;
	}

	public String getRESPONSECONTENT() {
		return RESPONSECONTENT;
	}

	public void setOUTPUT(String oUTPUT) {
		OUTPUT = oUTPUT;
	}

	public void setRESPONSECODE(String rESPONSECODE) {
		RESPONSECODE = rESPONSECODE;
	}

	public void setRESPONSECONTENT(String rESPONSECONTENT) {
		RESPONSECONTENT = rESPONSECONTENT;
	}

}
