package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

public class InvestmentTypeCountItemModel {

	@a	/* 标的类型代码 */
	@b(a = "CODE")
	private String CODE;

	@a	/* 标的类型名 */
	@b(a = "NAME")
	private String NAME;

	/**
	 * SERIALNUM and COUNT are Strings. Ordering by SERIALNUM without parsing compares text, so
	 * "10" sorts before "9".
	 */
	@a	/* 顺序号 */
	@b(a = "SERIALNUM")
	private String SERIALNUM;

	@a	/* 标的数量 */
	@b(a = "COUNT")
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
