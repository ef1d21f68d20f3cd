/*
 * Holds one product entry for a list as plain strings, string lists and string maps, with getters
 * and setters and no parsing or checks of its own. It carries no Gson annotations and does not
 * implement BaseModel, so no JSON method here fills it. Under Gson's default settings the JSON
 * keys would be the field names exactly, and renaming a field would change its key. No field has
 * an initializer, so every field, lists included, is null until set.
 */
package com.brateria.taihe.p2p.http.model;

import java.util.HashMap;
import java.util.List;

public class InvestmentListItemModelForIcunAndUxuan{

	private String ITEMID;
	private String ITEMTYPE;
	private String ITEMTYPENAME;
	
	//	产品标题--例如：8天活期产品
	private String ITEMTITLE;
	//利率/收益率值
	private String ITEMRATE;
	//加息利率
	private String ITEMADDRATE;
	//期限值/锁定期
	private String ITEMREPAYDATE;
	// 投资进度/分红周期
	private String ITEMREPAYPERIODUNIT;

	//可用余额
	private String AVAILABLEBALANCE;
	//预计收益
	private String EXPECTINCOME;
	//最低投资金额--如1.00元起投
	private String MININVESTMENT;

	/**
	 * A String here, whereas InvestmentListItemModel keeps ITEMSTATE as an int, so a value such as
	 * "3" must be parsed before it is compared with that class's states.
	 */
	private String ITEMSTATE;
	private String ITEMSTATENAME;
	
	private String ITEMSUBTITLE;//副标题
	private String ITEMSUBTITLECOLOR;//icun红色：B/uxuan红色：Y
	private String ITEMICONURL;//uxuan开放式图标
	// uxuan-理财币
	private String WEALTHCOINS;
	// 部分赎回额度
	private String LIMITAMOUNT;
	// 剩余金额
	private String RESIDUALAMOUNT;
	// 部分赎回规则
	private String LIMITDESCRIPTION;
	// 项目进度
	private String ITEMSUBSTATUS;
	// 底部描述信息
	private List<String> REWARDDESCRIPTION;
	// 产品描述
	private List<HashMap<String, String>> PRODUCTDESCRIPTION;

	//icun产品icon
	private String SHOWIMAGE;



	public String getITEMID() {
		return ITEMID;
	}

	public void setITEMID(String ITEMID) {
		this.ITEMID = ITEMID;
	}

	public String getITEMTYPE() {
		return ITEMTYPE;
	}

	public void setITEMTYPE(String ITEMTYPE) {
		this.ITEMTYPE = ITEMTYPE;
	}

	public String getITEMTYPENAME() {
		return ITEMTYPENAME;
	}

	public void setITEMTYPENAME(String ITEMTYPENAME) {
		this.ITEMTYPENAME = ITEMTYPENAME;
	}

	public String getITEMTITLE() {
		return ITEMTITLE;
	}

	public void setITEMTITLE(String ITEMTITLE) {
		this.ITEMTITLE = ITEMTITLE;
	}

	/**
	 * The rate comes back as unparsed text, so callers wanting a number must convert it and handle
	 * a null or non-numeric value.
	 */
	public String getITEMRATE() {
		return ITEMRATE;
	}

	public void setITEMRATE(String ITEMRATE) {
		this.ITEMRATE = ITEMRATE;
	}

	public String getITEMADDRATE() {
		return ITEMADDRATE;
	}

	public void setITEMADDRATE(String ITEMADDRATE) {
		this.ITEMADDRATE = ITEMADDRATE;
	}

	/**
	 * Returns text, unlike the int of the same name in InvestmentListItemModel, so an absent value
	 * is null rather than 0.
	 */
	public String getITEMREPAYDATE() {
		return ITEMREPAYDATE;
	}

	public void setITEMREPAYDATE(String ITEMREPAYDATE) {
		this.ITEMREPAYDATE = ITEMREPAYDATE;
	}

	public String getITEMREPAYPERIODUNIT() {
		return ITEMREPAYPERIODUNIT;
	}

	public void setITEMREPAYPERIODUNIT(String ITEMREPAYPERIODUNIT) {
		this.ITEMREPAYPERIODUNIT = ITEMREPAYPERIODUNIT;
	}

	public String getAVAILABLEBALANCE() {
		return AVAILABLEBALANCE;
	}

	public void setAVAILABLEBALANCE(String AVAILABLEBALANCE) {
		this.AVAILABLEBALANCE = AVAILABLEBALANCE;
	}

	public String getEXPECTINCOME() {
		return EXPECTINCOME;
	}

	public void setEXPECTINCOME(String EXPECTINCOME) {
		this.EXPECTINCOME = EXPECTINCOME;
	}

	public String getMININVESTMENT() {
		return MININVESTMENT;
	}

	public void setMININVESTMENT(String MININVESTMENT) {
		this.MININVESTMENT = MININVESTMENT;
	}

	public String getITEMSTATE() {
		return ITEMSTATE;
	}

	public void setITEMSTATE(String ITEMSTATE) {
		this.ITEMSTATE = ITEMSTATE;
	}

	public String getITEMSTATENAME() {
		return ITEMSTATENAME;
	}

	public void setITEMSTATENAME(String ITEMSTATENAME) {
		this.ITEMSTATENAME = ITEMSTATENAME;
	}

	public String getITEMSUBTITLE() {
		return ITEMSUBTITLE;
	}

	public void setITEMSUBTITLE(String ITEMSUBTITLE) {
		this.ITEMSUBTITLE = ITEMSUBTITLE;
	}

	public String getITEMSUBTITLECOLOR() {
		return ITEMSUBTITLECOLOR;
	}

	public void setITEMSUBTITLECOLOR(String ITEMSUBTITLECOLOR) {
		this.ITEMSUBTITLECOLOR = ITEMSUBTITLECOLOR;
	}

	public String getITEMICONURL() {
		return ITEMICONURL;
	}

	public void setITEMICONURL(String ITEMICONURL) {
		this.ITEMICONURL = ITEMICONURL;
	}

	public String getWEALTHCOINS() {
		return WEALTHCOINS;
	}

	public void setWEALTHCOINS(String WEALTHCOINS) {
		this.WEALTHCOINS = WEALTHCOINS;
	}

	public String getLIMITAMOUNT() {
		return LIMITAMOUNT;
	}

	public void setLIMITAMOUNT(String LIMITAMOUNT) {
		this.LIMITAMOUNT = LIMITAMOUNT;
	}

	public String getRESIDUALAMOUNT() {
		return RESIDUALAMOUNT;
	}

	public void setRESIDUALAMOUNT(String RESIDUALAMOUNT) {
		this.RESIDUALAMOUNT = RESIDUALAMOUNT;
	}

	public String getLIMITDESCRIPTION() {
		return LIMITDESCRIPTION;
	}

	public void setLIMITDESCRIPTION(String LIMITDESCRIPTION) {
		this.LIMITDESCRIPTION = LIMITDESCRIPTION;
	}

	public String getITEMSUBSTATUS() {
		return ITEMSUBSTATUS;
	}

	public void setITEMSUBSTATUS(String ITEMSUBSTATUS) {
		this.ITEMSUBSTATUS = ITEMSUBSTATUS;
	}

	/**
	 * Returns null, not an empty list, when nothing was set, so callers must check before
	 * iterating.
	 */
	public List<String> getREWARDDESCRIPTION() {
		return REWARDDESCRIPTION;
	}

	public void setREWARDDESCRIPTION(List<String> REWARDDESCRIPTION) {
		this.REWARDDESCRIPTION = REWARDDESCRIPTION;
	}

	/**
	 * Each map in the list is one description entry keyed by string. The list and its maps are
	 * returned as stored, not copied, and may be null.
	 */
	public List<HashMap<String, String>> getPRODUCTDESCRIPTION() {
		return PRODUCTDESCRIPTION;
	}

	/**
	 * Keeps the caller's list reference, so later edits to that list show through the getter.
	 */
	public void setPRODUCTDESCRIPTION(
			List<HashMap<String, String>> PRODUCTDESCRIPTION) {
		this.PRODUCTDESCRIPTION = PRODUCTDESCRIPTION;
	}

	public String getSHOWIMAGE() {
		return SHOWIMAGE;
	}

	public void setSHOWIMAGE(String SHOWIMAGE) {
		this.SHOWIMAGE = SHOWIMAGE;
	}
}
