/*
 * Start page response: fromJson parses the JSON into a new instance wrapping a single detail item.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class StartPageModel implements BaseModel<StartPageModel> {
	@Expose
	@SerializedName("DETAIL")
	private StartPageDetailModel DETAIL;

	public StartPageDetailModel getDETAIL() {
		return DETAIL;
	}

	public void setDETAIL(StartPageDetailModel dETAIL) {
		DETAIL = dETAIL;
	}

	@Override
	public StartPageModel fromJson(String json) {
		return new GsonBuilder().create().fromJson(json, StartPageModel.class);
	}

	@Override
	public String toJson(StartPageModel object) {
		return null;
	}

}
