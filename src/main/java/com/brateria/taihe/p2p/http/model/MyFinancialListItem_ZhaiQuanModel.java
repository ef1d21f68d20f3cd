package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyFinancialListItem_ZhaiQuanModel {
	
	/**
	 * Unlike MyFinancialListItemModel, this class does not implement Serializable, so it cannot
	 * pass through Java object serialization as is. With no constructor or initialisers, every
	 * field is null on a new instance until set. Shares, unit price and term are all Strings and
	 * are returned unparsed.
	 */
	@Expose
	@SerializedName("ROLLOUTSHAREPORTION")
	private String ROLLOUTSHAREPORTION; //转出份额
	
	@Expose
	@SerializedName("ROLLOUTUNIT")
	private String ROLLOUTUNIT;//份额单位
	
	@Expose
	@SerializedName("ITEMTITLE")
	private String ITEMTITLE;//结构化名称
	
	@Expose
	@SerializedName("ITEMSTATUS")
	private String ITEMSTATUS;//结构化状态
	
	@Expose
	@SerializedName("ITEMSTATUSNAME")
	private String ITEMSTATUSNAME;//结构化状态名称
	
	@Expose
	@SerializedName("TRANSFEREDSHAREPORTION")
	private String TRANSFEREDSHAREPORTION;//转入份额
	
	@Expose
	@SerializedName("ITEMOPERATE")
	private String ITEMOPERATE;//操作
	
	/**
	 * getTIME here returns this class's own TIME field. In MyFinancialListItemModel, by contrast,
	 * getTIME returns BIDDINGTIME.
	 */
	@Expose
	@SerializedName("TIME")
	private String TIME;  //转让时间
	
	@Expose
	@SerializedName("ROLLOUTRATE")
	private String ROLLOUTRATE;//转出单价
	
	@Expose
	@SerializedName("ITEMLIMIT")
	private String ITEMLIMIT;//结构化期限
	
	@Expose
	@SerializedName("ITEMUNIT")
	private String ITEMUNIT;  //期限单位
	
	@Expose
	@SerializedName("ITEMREPAYTYPENAME")
	private String ITEMREPAYTYPENAME;//还款方式
	
	@Expose
	@SerializedName("ITEMID")
	private String ITEMID;  //结构化id
	

	/**
	 * @return the rOLLOUTSHAREPORTION
	 */
	public String getROLLOUTSHAREPORTION() {
		return ROLLOUTSHAREPORTION;
	}

	/**
	 * @param rOLLOUTSHAREPORTION the rOLLOUTSHAREPORTION to set
	 */
	public void setROLLOUTSHAREPORTION(String rOLLOUTSHAREPORTION) {
		ROLLOUTSHAREPORTION = rOLLOUTSHAREPORTION;
	}

	/**
	 * @return the rOLLOUTUNIT
	 */
	public String getROLLOUTUNIT() {
		return ROLLOUTUNIT;
	}

	/**
	 * @param rOLLOUTUNIT the rOLLOUTUNIT to set
	 */
	public void setROLLOUTUNIT(String rOLLOUTUNIT) {
		ROLLOUTUNIT = rOLLOUTUNIT;
	}

	/**
	 * @return the iTEMTITLE
	 */
	public String getITEMTITLE() {
		return ITEMTITLE;
	}

	/**
	 * @param iTEMTITLE the iTEMTITLE to set
	 */
	public void setITEMTITLE(String iTEMTITLE) {
		ITEMTITLE = iTEMTITLE;
	}

	/**
	 * @return the iTEMSTATUS
	 */
	public String getITEMSTATUS() {
		return ITEMSTATUS;
	}

	/**
	 * @param iTEMSTATUS the iTEMSTATUS to set
	 */
	public void setITEMSTATUS(String iTEMSTATUS) {
		ITEMSTATUS = iTEMSTATUS;
	}

	/**
	 * @return the iTEMSTATUSNAME
	 */
	public String getITEMSTATUSNAME() {
		return ITEMSTATUSNAME;
	}

	/**
	 * @param iTEMSTATUSNAME the iTEMSTATUSNAME to set
	 */
	public void setITEMSTATUSNAME(String iTEMSTATUSNAME) {
		ITEMSTATUSNAME = iTEMSTATUSNAME;
	}

	/**
	 * @return the tRANSFEREDSHAREPORTION
	 */
	public String getTRANSFEREDSHAREPORTION() {
		return TRANSFEREDSHAREPORTION;
	}

	/**
	 * @param tRANSFEREDSHAREPORTION the tRANSFEREDSHAREPORTION to set
	 */
	public void setTRANSFEREDSHAREPORTION(String tRANSFEREDSHAREPORTION) {
		TRANSFEREDSHAREPORTION = tRANSFEREDSHAREPORTION;
	}

	/**
	 * @return the iTEMOPERATE
	 */
	public String getITEMOPERATE() {
		return ITEMOPERATE;
	}

	/**
	 * @param iTEMOPERATE the iTEMOPERATE to set
	 */
	public void setITEMOPERATE(String iTEMOPERATE) {
		ITEMOPERATE = iTEMOPERATE;
	}

	/**
	 * @return the tIME
	 */
	public String getTIME() {
		return TIME;
	}

	/**
	 * @param tIME the tIME to set
	 */
	public void setTIME(String tIME) {
		TIME = tIME;
	}

	/**
	 * @return the rOLLOUTRATE
	 */
	public String getROLLOUTRATE() {
		return ROLLOUTRATE;
	}

	/**
	 * @param rOLLOUTRATE the rOLLOUTRATE to set
	 */
	public void setROLLOUTRATE(String rOLLOUTRATE) {
		ROLLOUTRATE = rOLLOUTRATE;
	}

	/**
	 * @return the iTEMLIMIT
	 */
	public String getITEMLIMIT() {
		return ITEMLIMIT;
	}

	/**
	 * @param iTEMLIMIT the iTEMLIMIT to set
	 */
	public void setITEMLIMIT(String iTEMLIMIT) {
		ITEMLIMIT = iTEMLIMIT;
	}

	/**
	 * @return the iTEMUNIT
	 */
	public String getITEMUNIT() {
		return ITEMUNIT;
	}

	/**
	 * @param iTEMUNIT the iTEMUNIT to set
	 */
	public void setITEMUNIT(String iTEMUNIT) {
		ITEMUNIT = iTEMUNIT;
	}

	/**
	 * @return the iTEMREPAYTYPENAME
	 */
	public String getITEMREPAYTYPENAME() {
		return ITEMREPAYTYPENAME;
	}

	/**
	 * @param iTEMREPAYTYPENAME the iTEMREPAYTYPENAME to set
	 */
	public void setITEMREPAYTYPENAME(String iTEMREPAYTYPENAME) {
		ITEMREPAYTYPENAME = iTEMREPAYTYPENAME;
	}

	/**
	 * @return the iTEMID
	 */
	public String getITEMID() {
		return ITEMID;
	}

	/**
	 * @param iTEMID the iTEMID to set
	 */
	public void setITEMID(String iTEMID) {
		ITEMID = iTEMID;
	}

}
