/*
 * One page of coin history: fromJson parses the JSON into page counters plus a list of entries.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

public class TCoinListModel implements BaseModel<TCoinListModel> {
	@Expose
	@SerializedName("CURRENTPAGE")
	private int CURRENTPAGE;
	@Expose
	@SerializedName("TOTALPAGE")
	private int TOTALPAGE;
	@Expose
	@SerializedName("DETAIL")
	private List<TCoinListItemModel> DETAIL;
	@Expose
	@SerializedName("TOTALRECORD")
	private int TOTALRECORD;
	@Expose
	@SerializedName("CURRENTRECORD")
	private int CURRENTRECORD;

	public int getCurrentPage() {
		return CURRENTPAGE;
	}

	public int getTotalPage() {
		return TOTALPAGE;
	}

	public List<TCoinListItemModel> getItemList() {
		return DETAIL;
	}

	public int getTotalRecord() {
		return TOTALRECORD;
	}

	public int getCurrentRecord() {
		return CURRENTRECORD;
	}

	public void setCurrentPage(int cURRENTPAGE) {
		CURRENTPAGE = cURRENTPAGE;
	}

	public void setTotalPage(int tOTALPAGE) {
		TOTALPAGE = tOTALPAGE;
	}

	public void setItemList(List<TCoinListItemModel> dETAIL) {
		DETAIL = dETAIL;
	}

	public void setTotalRecord(int tOTALRECORD) {
		TOTALRECORD = tOTALRECORD;
	}

	public void setCurrentRecord(int cURRENTRECORD) {
		CURRENTRECORD = cURRENTRECORD;
	}

	@Override
	public TCoinListModel fromJson(String json) {
		// Produces a new page object; the receiver's counters and list stay as they were.
		return new GsonBuilder().create().fromJson(json, TCoinListModel.class);
	}

	@Override
	public String toJson(TCoinListModel object) {
		return null;
	}

}
