/*
 * Response of a registration call: fromJson turns the JSON text into a new object holding the CODE
 * and TB strings.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class RegistrationModel implements BaseModel<RegistrationModel> {
	@Expose
	@SerializedName("CODE")
	private String CODE;
	@Expose
	@SerializedName("TB")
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

	@Override
	public RegistrationModel fromJson(String json) {
		// Builds a new instance from the text; the receiver's fields are neither read nor changed.
		return new GsonBuilder().create().fromJson(json, RegistrationModel.class);
	}

	@Override
	public String toJson(RegistrationModel object) {
		return null;
	}

}
