/*
 * Wraps the homepage listing response, a CURRENTTIME string plus a DETAIL list of
 * HomepageBoutiqueItemModel entries, and converts it to and from JSON with a Gson instance built
 * fresh on each call.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class HomepageBoutiqueModel implements BaseModel<HomepageBoutiqueModel> {

	@Expose
	@SerializedName("CURRENTTIME")
	private String CURRENTTIME; 

	@Expose
	@SerializedName("DETAIL")
	private List<HomepageBoutiqueItemModel> DETAIL ;

	public HomepageBoutiqueModel() {

		// Gson runs this constructor first, so a response with no DETAIL key yields an empty list
		// instead of null.
		this.DETAIL = new ArrayList<HomepageBoutiqueItemModel>();

	}

	@Override
	public HomepageBoutiqueModel fromJson(String json) {
		// Ignores the receiver and returns a new instance; Gson's exception on malformed JSON
		// passes to the caller, as nothing here catches it.
		return new GsonBuilder().create().fromJson(json, HomepageBoutiqueModel.class);
	}

	public String getCURRENTTIME() {
		return CURRENTTIME;
	}

	public List<HomepageBoutiqueItemModel> getDETAIL() {
		return DETAIL;
	}

	public void setCURRENTTIME(String currenttime) {
		CURRENTTIME = currenttime;
	}

	public void setDETAIL(List<HomepageBoutiqueItemModel> list) {
		DETAIL = list;
	}

	/**
	 * Serializes the argument, not this, and returns null if Gson throws.
	 */
	@Override
	public String toJson(HomepageBoutiqueModel model) {

		String json = null;

		try {
			json = new GsonBuilder().create().toJson(model);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

}
