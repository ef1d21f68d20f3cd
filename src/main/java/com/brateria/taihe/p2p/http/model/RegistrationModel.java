package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;
import com.google.gson.l;

public class RegistrationModel implements BaseModel<RegistrationModel> {
	@a
	@b(a = "CODE")
	private String CODE;
	@a
	@b(a = "TB")
	private String TB;

	public String getCODE() {
		return CODE;
	}

	public String getTB() {
		return TB;
	}

	public void setCODE(String cODE) {
		CODE = cODE;
	}

	public void setTB(String tB) {
		TB = tB;
	}

	/**
	 * Returns a new instance from the text; CODE and TB on this object are not changed.
	 */
	@Override
	public RegistrationModel fromJson(String json) {
		return new l().a().a(json, RegistrationModel.class);
	}

	@Override
	public String toJson(RegistrationModel object) {
		return null;
	}

}
