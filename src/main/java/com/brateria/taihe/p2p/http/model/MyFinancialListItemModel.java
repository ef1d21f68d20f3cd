package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 出借明细list子项 
 */
public class MyFinancialListItemModel implements Serializable{
	
	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
	 * or renaming a field changes it, and copies serialized earlier then fail with
	 * InvalidClassException. Every value is a String, amounts and rates included, so nothing is
	 * rounded or reformatted here.
	 */
	@Expose
	@SerializedName("LOANINFOID")
	private String LOANINFOID; 
	
	@Expose
	@SerializedName("LOANINFOTITLE")
	private String LOANINFOTITLE;
	
	@Expose
	@SerializedName("LOANINFOSUBTITLE")
	private String LOANINFOSUBTITLE;

	@Expose
	@SerializedName("LOANINFOPERIOD")
	private String LOANINFOPERIOD;
	
	@Expose
	@SerializedName("LOANINFOPERIODUNIT")
	private String LOANINFOPERIODUNIT;
	
	@Expose
	@SerializedName("LOANINFORATE")
	private String LOANINFORATE;
	
	@Expose
	@SerializedName("LOANINFOREPAYMETHOD")
	private String LOANINFOREPAYMETHOD;
	
	@Expose
	@SerializedName("LOANINFOREPAYMETHODNAME")
	private String LOANINFOREPAYMETHODNAME;
	
	@Expose
	@SerializedName("LOANINFOTYPE")
	private String LOANINFOTYPE;
	
	@Expose
	@SerializedName("INVESTID")
	private String INVESTID;
	
	@Expose
	@SerializedName("BIDDINGAMOUNTUNIT")
	private String BIDDINGAMOUNTUNIT;
	
	@Expose
	@SerializedName("BIDDINGAMOUNT")
	private String BIDDINGAMOUNT;
	
	@Expose
	@SerializedName("BIDDINGTIME")
	private String BIDDINGTIME;
	
	@Expose
	@SerializedName("PAYSTATUS")
	private String PAYSTATUS;
	
	@Expose
	@SerializedName("REPAYMENTINFO")
	private String REPAYMENTINFO;
	
	@Expose
	@SerializedName("SETTLEAMOUNTUNIT")
	private String SETTLEAMOUNTUNIT;
	
	@Expose
	@SerializedName("SETTLEAMOUNT")
	private String SETTLEAMOUNT;
	
	@Expose
	@SerializedName("SETTLETIME")
	private String SETTLETIME;
	
	@Expose
	@SerializedName("STATUS")
	private String STATUS;
	
	@Expose
	@SerializedName("STATUSNAME")
	private String STATUSNAME;
	
	@Expose
	@SerializedName("TRANSFERSTATUS")
	private String TRANSFERSTATUS;
	
	@Expose
	@SerializedName("TRANSFERNAME")
	private String TRANSFERNAME;
	/**
	 * @return the pROJECTNAME
	 */
	public String getPROJECTNAME() {
		// Many accessor names differ from the fields they use: PROJECTNAME is LOANINFOTITLE, RATE
		// is LOANINFORATE, DEADLINE is LOANINFOPERIOD, AMOUNT is BIDDINGAMOUNT, TIME is
		// BIDDINGTIME, RECEIVEINFO is REPAYMENTINFO, TRANSFER is TRANSFERNAME, LOANPERIODUNIT is
		// LOANINFOPERIODUNIT, STATE is LOANINFOREPAYMETHOD, STATENAME is LOANINFOREPAYMETHODNAME
		// and CODE is LOANINFOTYPE. Renaming a field means updating these pairs too.
		return LOANINFOTITLE;
	}

	/**
	 * @param pROJECTNAME the pROJECTNAME to set
	 */
	public void setPROJECTNAME(String pROJECTNAME) {
		LOANINFOTITLE = pROJECTNAME;
	}

	/**
	 * @return the rATE
	 */
	public String getRATE() {
		return LOANINFORATE;
	}

	/**
	 * @param rATE the rATE to set
	 */
	public void setRATE(String rATE) {
		LOANINFORATE = rATE;
	}

	/**
	 * @return the dEADLINE
	 */
	public String getDEADLINE() {
		return LOANINFOPERIOD;
	}

	/**
	 * @param dEADLINE the dEADLINE to set
	 */
	public void setDEADLINE(String dEADLINE) {
		LOANINFOPERIOD = dEADLINE;
	}

	/**
	 * @return the aMOUNT
	 */
	public String getAMOUNT() {
		return BIDDINGAMOUNT;
	}

	/**
	 * @param aMOUNT the aMOUNT to set
	 */
	public void setAMOUNT(String aMOUNT) {
		BIDDINGAMOUNT = aMOUNT;
	}

	/**
	 * @return the tIME
	 */
	public String getTIME() {
		return BIDDINGTIME;
	}

	/**
	 * @param tIME the tIME to set
	 */
	public void setTIME(String tIME) {
		BIDDINGTIME = tIME;
	}

	/**
	 * @return the pAYSTATUS
	 */
	public String getPAYSTATUS() {
		return PAYSTATUS;
	}

	/**
	 * @param pAYSTATUS the pAYSTATUS to set
	 */
	public void setPAYSTATUS(String pAYSTATUS) {
		PAYSTATUS = pAYSTATUS;
	}

	/**
	 * @return the rECEIVEINFO
	 */
	public String getRECEIVEINFO() {
		return REPAYMENTINFO;
	}

	/**
	 * @param rECEIVEINFO the rECEIVEINFO to set
	 */
	public void setRECEIVEINFO(String rECEIVEINFO) {
		REPAYMENTINFO = rECEIVEINFO;
	}

	/**
	 * @return the sETTLEAMOUNTUNIT
	 */
	public String getSETTLEAMOUNTUNIT() {
		return SETTLEAMOUNTUNIT;
	}

	/**
	 * @param sETTLEAMOUNTUNIT the sETTLEAMOUNTUNIT to set
	 */
	public void setSETTLEAMOUNTUNIT(String sETTLEAMOUNTUNIT) {
		SETTLEAMOUNTUNIT = sETTLEAMOUNTUNIT;
	}

	/**
	 * @return the sETTLEAMOUNT
	 */
	public String getSETTLEAMOUNT() {
		return SETTLEAMOUNT;
	}

	/**
	 * @param sETTLEAMOUNT the sETTLEAMOUNT to set
	 */
	public void setSETTLEAMOUNT(String sETTLEAMOUNT) {
		SETTLEAMOUNT = sETTLEAMOUNT;
	}

	/**
	 * @return the sETTLETIME
	 */
	public String getSETTLETIME() {
		return SETTLETIME;
	}

	/**
	 * @param sETTLETIME the sETTLETIME to set
	 */
	public void setSETTLETIME(String sETTLETIME) {
		SETTLETIME = sETTLETIME;
	}

	/**
	 * @return the sTATUS
	 */
	public String getSTATUS() {
		return STATUS;
	}

	/**
	 * @param sTATUS the sTATUS to set
	 */
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	/**
	 * @return the sTATUSNAME
	 */
	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	/**
	 * @param sTATUSNAME the sTATUSNAME to set
	 */
	public void setSTATUSNAME(String sTATUSNAME) {
		STATUSNAME = sTATUSNAME;
	}

	/**
	 * @return the tRANSFERSTATUS
	 */
	public String getTRANSFERSTATUS() {
		return TRANSFERSTATUS;
	}

	/**
	 * @param tRANSFERSTATUS the tRANSFERSTATUS to set
	 */
	public void setTRANSFERSTATUS(String tRANSFERSTATUS) {
		TRANSFERSTATUS = tRANSFERSTATUS;
	}

	/**
	 * @return the tRANSFER
	 */
	public String getTRANSFER() {
		// TRANSFER reads TRANSFERNAME. TRANSFERSTATUS has its own pair above.
		return TRANSFERNAME;
	}

	/**
	 * @param tRANSFER the tRANSFER to set
	 */
	public void setTRANSFER(String tRANSFER) {
		TRANSFERNAME = tRANSFER;
	}

	/**
	 * @return the lOANPERIODUNIT
	 */
	public String getLOANPERIODUNIT() {
		return LOANINFOPERIODUNIT;
	}

	/**
	 * @param lOANPERIODUNIT the lOANPERIODUNIT to set
	 */
	public void setLOANPERIODUNIT(String lOANPERIODUNIT) {
		LOANINFOPERIODUNIT = lOANPERIODUNIT;
	}

	/**
	 * @return the sTATE
	 */
	public String getSTATE() {
		// STATE holds the repayment-method value, not STATUS. getSTATUS reads the separate STATUS
		// field.
		return LOANINFOREPAYMETHOD;
	}

	/**
	 * @param sTATE the sTATE to set
	 */
	public void setSTATE(String sTATE) {
		LOANINFOREPAYMETHOD = sTATE;
	}

	/**
	 * @return the sTATENAME
	 */
	public String getSTATENAME() {
		return LOANINFOREPAYMETHODNAME;
	}

	/**
	 * @param sTATENAME the sTATENAME to set
	 */
	public void setSTATENAME(String sTATENAME) {
		LOANINFOREPAYMETHODNAME = sTATENAME;
	}

	public String getLOANINFOID() {
		return LOANINFOID;
	}

	public void setLOANINFOID(String lOANINFOID) {
		LOANINFOID = lOANINFOID;
	}

	public String getLOANINFOSUBTITLE() {
		return LOANINFOSUBTITLE;
	}

	public void setLOANINFOSUBTITLE(String lOANINFOSUBTITLE) {
		LOANINFOSUBTITLE = lOANINFOSUBTITLE;
	}

	public String getCODE() {
		// getCODE returns LOANINFOTYPE. The setCODE parameter is named after the field, not after
		// the accessor.
		return LOANINFOTYPE;
	}

	public void setCODE(String lOANINFOTYPE) {
		LOANINFOTYPE = lOANINFOTYPE;
	}

	public String getINVESTID() {
		return INVESTID;
	}

	public void setINVESTID(String iNVESTID) {
		INVESTID = iNVESTID;
	}

	public String getBIDDINGAMOUNTUNIT() {
		return BIDDINGAMOUNTUNIT;
	}

	public void setBIDDINGAMOUNTUNIT(String bIDDINGAMOUNTUNIT) {
		BIDDINGAMOUNTUNIT = bIDDINGAMOUNTUNIT;
	}
	
}
