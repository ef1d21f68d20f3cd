package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;

public class ResponseModel {
	@a
	private String RESPONSECODE;
	@a
	private String RESPONSECONTENT;
	@a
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
