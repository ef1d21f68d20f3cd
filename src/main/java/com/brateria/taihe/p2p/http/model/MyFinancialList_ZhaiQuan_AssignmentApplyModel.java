/*
 * Holds the one URL string mapped by Gson from a JSON object's "URL" key; fromJson parses into a
 * new instance and leaves the receiver unchanged, so callers must keep the returned object.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MyFinancialList_ZhaiQuan_AssignmentApplyModel implements
		BaseModel<MyFinancialList_ZhaiQuan_AssignmentApplyModel> {

	@Expose
	@SerializedName("URL")
	private String URL;  

	@Override
	public MyFinancialList_ZhaiQuan_AssignmentApplyModel fromJson(String json) {
		Gson gson = new GsonBuilder().create();
		return gson.fromJson(json,
				MyFinancialList_ZhaiQuan_AssignmentApplyModel.class);
	}

	@Override
	public String toJson(
			MyFinancialList_ZhaiQuan_AssignmentApplyModel t) {
		// Returns null for any argument, so this class only converts from JSON to an object.
		return null;
	}

	/**
	 * @return the uRL
	 */
	public String getURL() {
		return URL;
	}

	/**
	 * @param uRL the uRL to set
	 */
	public void setURL(String uRL) {
		URL = uRL;
	}
}
