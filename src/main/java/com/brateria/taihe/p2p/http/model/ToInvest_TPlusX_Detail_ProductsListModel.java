/*
 * Holds one page of the T+X detail page's past-product list: page and record counters plus a
 * DETAIL list of ToInvest_TPlusX_Detail_ProductsListItemModel. It implements the raw BaseModel
 * type, so toJson takes an Object while fromJson narrows its return type to this class.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * T+X 详情页-往期产品列表实体
 * 
 */
public class ToInvest_TPlusX_Detail_ProductsListModel
	implements BaseModel {

	@Expose
	@SerializedName("CURRENTPAGE")
	private int CURRENTPAGE;

	@Expose
	@SerializedName("CURRENTRECORD")
	private int CURRENTRECORD;

	/**
	 * Null when the JSON lacks DETAIL; an empty JSON array gives an empty list.
	 */
	@Expose
	@SerializedName("DETAIL")
	private List<ToInvest_TPlusX_Detail_ProductsListItemModel> DETAIL;

	@Expose
	@SerializedName("TOTALPAGE")
	private int TOTALPAGE;

	@Expose
	@SerializedName("TOTALRECORD")
	private int TOTALRECORD;

	public int getCURRENTPAGE() {
		return CURRENTPAGE;
	}

	public int getCURRENTRECORD() {
		return CURRENTRECORD;
	}

	public List<ToInvest_TPlusX_Detail_ProductsListItemModel> getDETAIL() {
		return DETAIL;
	}

	public int getTOTALPAGE() {
		return TOTALPAGE;
	}

	public int getTOTALRECORD() {
		return TOTALRECORD;
	}

	public void setCURRENTPAGE(int cURRENTPAGE) {
		CURRENTPAGE = cURRENTPAGE;
	}

	public void setCURRENTRECORD(int cURRENTRECORD) {
		CURRENTRECORD = cURRENTRECORD;
	}

	public void setDETAIL(List<ToInvest_TPlusX_Detail_ProductsListItemModel> dETAIL) {
		DETAIL = dETAIL;
	}

	public void setTOTALPAGE(int tOTALPAGE) {
		TOTALPAGE = tOTALPAGE;
	}

	public void setTOTALRECORD(int tOTALRECORD) {
		TOTALRECORD = tOTALRECORD;
	}

	/**
	 * 转化为json字符串
	 * 
	 * @param object
	 * @return json字符串
	 */
	@Override
	public String toJson(Object object) {
		return null;
	}

	/* 将json字符串转化为相应的对象 */
	@Override
	public ToInvest_TPlusX_Detail_ProductsListModel fromJson(String str) {
		// The builder does not enable Expose-only exclusion, so fields map by @SerializedName
		// alone.
		final Gson g = new GsonBuilder().create();
		// Builds a new instance rather than filling this one; counter keys missing from the JSON
		// stay 0.
		return g.fromJson(str, ToInvest_TPlusX_Detail_ProductsListModel.class);
	}
}
