/*
 * Holds one type-count entry of the DETAIL list in InvestmentTypeCountModel, with every value kept
 * as a string.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentTypeCountItemModel {

	@Expose	/* 标的类型代码 */
	@SerializedName("CODE")
	private String CODE;

	@Expose	/* 标的类型名 */
	@SerializedName("NAME")
	private String NAME;

	@Expose	/* 顺序号 */
	@SerializedName("SERIALNUM")
	private String SERIALNUM;

	/**
	 * COUNT is text, as is SERIALNUM, so ordering or summing needs parsing first; compared as
	 * strings, "10" sorts before "9".
	 */
	@Expose	/* 标的数量 */
	@SerializedName("COUNT")
	private String COUNT;

	public String getCODE() {
		return this.CODE;
	}

	public void setCODE(String CODE) {
		this.CODE = CODE;
	}

	public String getCOUNT() {
		return this.COUNT;
	}

	public void setCOUNT(String COUNT) {
		this.COUNT = COUNT;
	}

	public String getNAME() {
		return this.NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	public String getSERIALNUM() {
		return this.SERIALNUM;
	}

	public void setSERIALNUM(String SERIALNUM) {
		this.SERIALNUM = SERIALNUM;
	}

}
