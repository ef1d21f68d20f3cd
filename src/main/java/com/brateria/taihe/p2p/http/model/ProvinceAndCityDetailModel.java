/*
 * Data holder for one province or city entry that Gson fills from JSON keys AREA, NAME and CODE,
 * with AREA holding the nested area entries.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAndCityDetailModel {
	@Expose
	@SerializedName("AREA")
	private List<ProvinceAndCityDetailAreaModel> AREA = new ArrayList<ProvinceAndCityDetailAreaModel>();
	@Expose
	@SerializedName("NAME")
	private String NAME;
	@Expose
	@SerializedName("CODE")
	private String CODE;

	public List<ProvinceAndCityDetailAreaModel> getAREA() {
		return AREA;
	}

	public String getCODE() {
		return CODE;
	}

	public String getNAME() {
		return NAME;
	}

	public void setAREA(List<ProvinceAndCityDetailAreaModel> aREA) {
		AREA = aREA;
	}

	public void setCODE(String cODE) {
		CODE = cODE;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	@Override
	public String toString() {
		return "ProvinceAndCityDetailModel [AREA=" + AREA + ", NAME=" + NAME + ", CODE=" + CODE + "]";
	}

}
