/*
 * Holds one instalment of a repayment plan and is the element type Gson builds for the REPAYDETAIL
 * list in InvestmentListItemModel, with every value kept as received.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentListItemRepayDetailModel {
	// 还款时间
	@Expose
	@SerializedName("PLANREPAYDATE")
	private String PLANREPAYDATE;
	// 还款金额
	@Expose
	@SerializedName("PLANREPAYAMOUNT")
	private String PLANREPAYAMOUNT;
	// 还款方式
	@Expose
	@SerializedName("PLANREPAYTYPE")
	private String PLANREPAYTYPE;
	// 第几期还款
	@Expose
	@SerializedName("PLANREPAYNUM")
	private Integer PLANREPAYNUM;

	public String getPLANREPAYDATE() {
		return PLANREPAYDATE;
	}

	public void setPLANREPAYDATE(String PLANREPAYDATE) {
		this.PLANREPAYDATE = PLANREPAYDATE;
	}

	public String getPLANREPAYAMOUNT() {
		return PLANREPAYAMOUNT;
	}

	public void setPLANREPAYAMOUNT(String PLANREPAYAMOUNT) {
		this.PLANREPAYAMOUNT = PLANREPAYAMOUNT;
	}

	public String getPLANREPAYTYPE() {
		return PLANREPAYTYPE;
	}

	public void setPLANREPAYTYPE(String PLANREPAYTYPE) {
		this.PLANREPAYTYPE = PLANREPAYTYPE;
	}

	/**
	 * PLANREPAYNUM is a boxed Integer, so it is null when the key is missing, and unboxing it to
	 * int then throws NullPointerException.
	 */
	public Integer getPLANREPAYNUM() {
		return PLANREPAYNUM;
	}

	public void setPLANREPAYNUM(Integer PLANREPAYNUM) {
		this.PLANREPAYNUM = PLANREPAYNUM;
	}
}
