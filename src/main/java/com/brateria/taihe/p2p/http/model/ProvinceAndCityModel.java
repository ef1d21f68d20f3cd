/*
 * Top-level wrapper for a province and city response: fromJson parses the JSON text into a new
 * instance whose DETAIL list holds the province and city entries.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAndCityModel implements BaseModel<ProvinceAndCityModel> {
	@Expose
	@SerializedName("DETAIL")
	private List<ProvinceAndCityDetailModel> DETAIL = new ArrayList<ProvinceAndCityDetailModel>();

	public List<ProvinceAndCityDetailModel> getDETAIL() {
		return DETAIL;
	}

	@Override
	public ProvinceAndCityModel fromJson(String json) {
		// Returns a fresh object and ignores this one's state; @Expose has no effect with a plain
		// GsonBuilder, so keys are matched by SerializedName.
		return new GsonBuilder().create().fromJson(json, ProvinceAndCityModel.class);
	}

	public void setDETAIL(List<ProvinceAndCityDetailModel> dETAIL) {
		DETAIL = dETAIL;
	}

	@Override
	public String toJson(ProvinceAndCityModel object) {
		return null;
	}

}
