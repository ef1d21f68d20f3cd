/*
 * Holds the fields of a payment callback result and parses them from JSON with Gson. Each field is
 * a string bound to the snake_case key of the same name. Amounts and dates stay as raw strings, so
 * any numeric or date handling belongs to the caller. toString lists every field, sign and
 * agreementno included, in declaration order.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class LianLianCallBackModel implements BaseModel<LianLianCallBackModel>{
	@Expose
	@SerializedName("ret_code")
	private String ret_code; // 返回码(showmsg)
	
	@Expose
	@SerializedName("ret_msg")
	private String ret_msg; // 返回码描述
	
	@Expose
	@SerializedName("dt_order")
	private String dt_order; // 商户订单时间(showmsg)
	
	@Expose
	@SerializedName("info_order")
	private String info_order; // 订单描述(showmsg)
	
	@Expose
	@SerializedName("money_order")
	private String money_order; // 交易金额(showmsg)
	
	@Expose
	@SerializedName("no_order")
	private String no_order; // 商户唯一订单号(showmsg)
	
	@Expose
	@SerializedName("oid_partner")
	private String oid_partner; // 商户编号(showmsg)
	
	@Expose
	@SerializedName("result_pay")
	private String result_pay; // 支付结果(showmsg)
	
	@Expose
	@SerializedName("settle_date")
	private String settle_date; // 清算日期(showmsg)
	
	@Expose
	@SerializedName("sign")
	private String sign; // 签名数据(showmsg)
	
	@Expose
	@SerializedName("sign_type")
	private String sign_type; // 签名方式(showmsg)
	
	@Expose
	@SerializedName("oid_paybill")
	private String oid_paybill; // 连连支付单号(showmsg)
	
	@Expose
	@SerializedName("agreementno")
	private String agreementno; // 签约协议号

	/**
	 * Getters and setters pass values straight through with no trimming or validation, and every
	 * setter accepts null.
	 */
	public String getRet_code() {
		return ret_code;
	}

	public void setRet_code(String ret_code) {
		this.ret_code = ret_code;
	}

	public String getRet_msg() {
		return ret_msg;
	}

	public void setRet_msg(String ret_msg) {
		this.ret_msg = ret_msg;
	}

	public String getDt_order() {
		return dt_order;
	}

	public void setDt_order(String dt_order) {
		this.dt_order = dt_order;
	}

	public String getInfo_order() {
		return info_order;
	}

	public void setInfo_order(String info_order) {
		this.info_order = info_order;
	}

	public String getMoney_order() {
		return money_order;
	}

	public void setMoney_order(String money_order) {
		this.money_order = money_order;
	}

	public String getNo_order() {
		return no_order;
	}

	public void setNo_order(String no_order) {
		this.no_order = no_order;
	}

	public String getOid_partner() {
		return oid_partner;
	}

	public void setOid_partner(String oid_partner) {
		this.oid_partner = oid_partner;
	}

	public String getResult_pay() {
		return result_pay;
	}

	public void setResult_pay(String result_pay) {
		this.result_pay = result_pay;
	}

	public String getSettle_date() {
		return settle_date;
	}

	public void setSettle_date(String settle_date) {
		this.settle_date = settle_date;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSign_type() {
		return sign_type;
	}

	public void setSign_type(String sign_type) {
		this.sign_type = sign_type;
	}

	public String getOid_paybill() {
		return oid_paybill;
	}

	public void setOid_paybill(String oid_paybill) {
		this.oid_paybill = oid_paybill;
	}

	public String getAgreementno() {
		return agreementno;
	}

	public void setAgreementno(String agreementno) {
		this.agreementno = agreementno;
	}
	
	/**
	 * String concatenation turns each unset field into the text null, so a partly filled object
	 * still prints all thirteen names.
	 */
	@Override
	public String toString() {
		return "LianLianCallBackModel [ret_code=" + ret_code + ", ret_msg="
				+ ret_msg + ", dt_order=" + dt_order + ", info_order="
				+ info_order + ", money_order=" + money_order + ", no_order="
				+ no_order + ", oid_partner=" + oid_partner + ", result_pay="
				+ result_pay + ", settle_date=" + settle_date + ", sign="
				+ sign + ", sign_type=" + sign_type + ", oid_paybill="
				+ oid_paybill + ", agreementno=" + agreementno + "]";
	}

	@Override
	public LianLianCallBackModel fromJson(String json) {
		return new GsonBuilder().create().fromJson(json,LianLianCallBackModel.class);
	}

	@Override
	public String toJson(LianLianCallBackModel information) {
		return null;
	}

}
