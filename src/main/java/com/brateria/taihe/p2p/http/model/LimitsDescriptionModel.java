/*
 * Parses a response whose DETAIL array becomes a list of LimitsDescriptionDetailMoel
 * title-and-content entries.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

public class LimitsDescriptionModel implements BaseModel<LimitsDescriptionModel> {
	@Expose
	@SerializedName("DETAIL")
    private List<LimitsDescriptionDetailMoel> DETAIL;

	public List<LimitsDescriptionDetailMoel> getDETAIL() {
		return DETAIL;
	}

	public void setDETAIL(List<LimitsDescriptionDetailMoel> DETAIL) {
		this.DETAIL = DETAIL;
	}

	/**
	 * Returns a new instance built by a fresh Gson. DETAIL comes back null when the key is absent
	 * and as an empty list when the array is empty.
	 */
	@Override
	public LimitsDescriptionModel fromJson(String json) {
		return new GsonBuilder().create().fromJson(json, LimitsDescriptionModel.class);
	}

	@Override
	public String toJson(LimitsDescriptionModel information) {
		return null;
	}
}
