/*
 * Parses a response whose DETAIL list holds InvestmentTypeCountItemModel entries. fromJson returns
 * a new instance and leaves the receiver unchanged.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class InvestmentTypeCountModel implements BaseModel<InvestmentTypeCountModel>{

	//标的类型列表Json-DETAIL
	@Expose
	@SerializedName("DETAIL")
	private List<InvestmentTypeCountItemModel> DETAIL = new ArrayList<InvestmentTypeCountItemModel>();
	
	

	public List<InvestmentTypeCountItemModel> getDETAIL() {
		return this.DETAIL;
	}
	public void setDETAIL(List<InvestmentTypeCountItemModel> DETAIL) {
		this.DETAIL = DETAIL;
	}

	@Override
	public InvestmentTypeCountModel fromJson(String json){
		// Gson reads the element type from DETAIL's declared generic type, so entries become real
		// item objects, and a missing DETAIL key keeps the empty list.
		return new GsonBuilder().create().fromJson(json, InvestmentTypeCountModel.class);
	}
	
	@Override
	public String toJson(InvestmentTypeCountModel object){
		return null;
		
	}
	

}
