/*
 * Wraps one page of a list response, holding the page count, the current page, the DETAIL items
 * and two extra values, with Gson conversion in both directions.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class InvestmentListModel<T> implements BaseModel<InvestmentListModel>{

	
 //分页总页数，-TOTALPAGE
	private int TOTALPAGE;

 //当前页页码-PAGENUM
	private int PAGENUM;

  //项目列表-DETAIL
	private List<T> DETAIL = new ArrayList<T>();

	private String CURRENTTIME;

	private Object RESIDUALCOUNT;

	public int getTOTALPAGE() {
		return this.TOTALPAGE;
	}

	public void setTOTALPAGE(int TOTALPAGE) {
		this.TOTALPAGE = TOTALPAGE;
	}

	public int getPAGENUM() {
		return this.PAGENUM;
	}

	public void setPAGENUM(int PAGENUM) {
		this.PAGENUM = PAGENUM;
	}

	public List<T> getDETAIL() {
		return this.DETAIL;
	}

	public void setDETAIL(List<T> DETAIL) {
		this.DETAIL = DETAIL;
	}

	public String getCURRENTTIME() {
		return CURRENTTIME;
	}

	public void setCURRENTTIME(String CURRENTTIME) {
		this.CURRENTTIME = CURRENTTIME;
	}

	public Object getRESIDUALCOUNT() {
		return RESIDUALCOUNT;
	}

	public void setRESIDUALCOUNT(Object RESIDUALCOUNT) {
		this.RESIDUALCOUNT = RESIDUALCOUNT;
	}

	@Override
	public InvestmentListModel fromJson(String json){
		// Only the raw class reaches Gson, so the element type T of DETAIL is unknown to it, and
		// each JSON object in DETAIL arrives as a map rather than as T.
		return new GsonBuilder().create().fromJson(json, InvestmentListModel.class);
	}
	
	@Override
	public String toJson(InvestmentListModel object){
		
		// Serializes the argument rather than this instance. Any exception is printed, and null is
		// returned in its place.
		try {
			return new GsonBuilder().create().toJson(object);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	
}
