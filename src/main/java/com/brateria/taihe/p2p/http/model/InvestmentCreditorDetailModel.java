/*
 * Maps the JSON of one detail record onto fields read and written through plain getters and
 * setters. fromJson creates a new Gson on every call and returns a fresh instance, leaving the
 * receiver untouched, so callers must use the returned object. Nested values go to their own
 * types: BALANCEDETAIL becomes an InvestmentCreditorListItemBalanceDetailModel, REPAYDETAIL a list
 * of InvestmentListItemRepayDetailModel, and REWARDDESCRIPTION a list of strings. Every scalar
 * field is text except ITEMSTATE, which is an int.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * fromJson and toJson override the methods declared by BaseModel; every other member is a field
 * accessor.
 */
public class InvestmentCreditorDetailModel implements BaseModel<InvestmentCreditorDetailModel> {

	@Expose
	@SerializedName("ITEMID")
	private String ITEMID;

	@Expose
	@SerializedName("ITEMTYPE")
	private String ITEMTYPE;

	@Expose
	@SerializedName("ITEMTYPENAME")
	private String ITEMTYPENAME;

	@Expose
	@SerializedName("ITEMTITLE")
	private String ITEMTITLE;

	@Expose
	@SerializedName("ITMEDESCRIPTION")
	private String ITMEDESCRIPTION;

	/**
	 * ITEMSTATE is the only primitive field. A missing key or a JSON null leaves 0, a number or a
	 * numeric string such as "3" becomes 3, and a fraction such as 3.5 or non-numeric text makes
	 * fromJson throw.
	 */
	@Expose
	@SerializedName("ITEMSTATE")
	private int ITEMSTATE;

	@Expose
	@SerializedName("ITEMSTATENAME")
	private String ITEMSTATENAME;

	@Expose
	@SerializedName("ITEMAMOUNT")
	private String ITEMAMOUNT;
	
	/**
	 * Must be a JSON array of strings; a bare string in its place makes Gson throw, since it
	 * expects the start of an array.
	 */
	@Expose
	@SerializedName("REWARDDESCRIPTION")
	private List<String> REWARDDESCRIPTION;

	@Expose
	@SerializedName("ITEMRATE")
	private String ITEMRATE;

	@Expose
	@SerializedName("LOANPERIODUNIT")
	private String LOANPERIODUNIT;

	@Expose
	@SerializedName("REPAYAMOUNT")
	private String REPAYAMOUNT;

	@Expose
	@SerializedName("ITEMREPAYTYPENAME")
	private String ITEMREPAYTYPENAME;

	@Expose
	@SerializedName("ITEMREPAYTYPE")
	private String ITEMREPAYTYPE;

	@Expose
	@SerializedName("ITEMRESIDUALLIMIT")
	private String ITEMRESIDUALLIMIT;

	@Expose
	@SerializedName("ITEMREPAYDATE")
	private String ITEMREPAYDATE;

	@Expose
	@SerializedName("BIDDINGDATE")
	private String BIDDINGDATE;

	@Expose
	@SerializedName("ITEMSAFEGUARDTYPE")
	private String ITEMSAFEGUARDTYPE;

	@Expose
	@SerializedName("ITEMCREDITLEVEL")
	private String ITEMCREDITLEVEL;

	@Expose
	@SerializedName("ITEMPROGRESS")
	private String ITEMPROGRESS;

	@Expose
	@SerializedName("EXPECTINCOME")
	private String EXPECTINCOME;

	@Expose
	@SerializedName("PROJECTDESCRIPTION")
	private String PROJECTDESCRIPTION;

	@Expose
	@SerializedName("TOTALAMOUNT")
	private String TOTALAMOUNT;

	@Expose
	@SerializedName("HIGNINVESTMONEY")
	private String HIGNINVESTMONEY;

	@Expose
	@SerializedName("MONEYADD")
	private String MONEYADD;

	@Expose
	@SerializedName("MONEYADDSTR")
	private String MONEYADDSTR;

	@Expose
	@SerializedName("MONEYSELL")
	private String MONEYSELL;

	@Expose
	@SerializedName("MONEYADDAMOUNT")
	private String MONEYADDAMOUNT;
	
	@Expose
	@SerializedName("TBRATE")
	private String TBRATE;

	/**
	 * Kept as raw text; nothing here parses it into a date or time, so any comparison needs its
	 * own parsing.
	 */
	@Expose
	@SerializedName("CURRENTTIME")
	private String CURRENTTIME;

	@Expose
	@SerializedName("RESIDUALAMOUNT")
	private String RESIDUALAMOUNT;
	
	/**
	 * Gson builds one element per array entry; with no constructor default, the field stays null
	 * when the key is missing.
	 */
	@Expose
	@SerializedName("REPAYDETAIL")
	private List<InvestmentListItemRepayDetailModel> REPAYDETAIL;
	  
	
	@Expose
	@SerializedName("FAQ")
	private String FAQ;

	/**
	 * Parsed as a nested object, so WEALTHCOINS and AVAILABLEBALANCE must sit inside
	 * BALANCEDETAIL, not at the top level of the response.
	 */
	@Expose
	@SerializedName("BALANCEDETAIL")
	private InvestmentCreditorListItemBalanceDetailModel BALANCEDETAIL;

	@Expose
	@SerializedName("ORIGINALSUBJECT")
	private String ORIGINALSUBJECT;

	@Expose
	@SerializedName("ORIGINALSUBJECTURL")
	private String ORIGINALSUBJECTURL;

	@Expose
	@SerializedName("ORIGINALTRANSFERFORMULA")
	private String ORIGINALTRANSFERFORMULA;

	@Expose
	@SerializedName("ORIGINALTRANSFERFORMULASTR")
	private String ORIGINALTRANSFERFORMULASTR;

	@Expose
	@SerializedName("TRANSFERINSTRUCTIONS")
	private String TRANSFERINSTRUCTIONS;
	
	/**
	 * Assigns nothing, unlike HomepageBoutiqueModel's constructor, so both lists and BALANCEDETAIL
	 * are null whenever their keys are absent, and callers must check before iterating.
	 */
	public InvestmentCreditorDetailModel() {
	}

	public InvestmentCreditorListItemBalanceDetailModel getBALANCEDETAIL() {
		return BALANCEDETAIL;
	}

	public String getBIDDINGDATE() {
		return BIDDINGDATE;
	}

	public String getCURRENTTIME() {
		return CURRENTTIME;
	}

	public String getEXPECTINCOME() {
		return EXPECTINCOME;
	}

	public String getFAQ() {
		return FAQ;
	}

	public String getHIGNINVESTMONEY() {
		return HIGNINVESTMONEY;
	}

	public String getITEMAMOUNT() {
		return ITEMAMOUNT;
	}

	public String getITEMCREDITLEVEL() {
		return ITEMCREDITLEVEL;
	}

	public String getITEMID() {
		return ITEMID;
	}

	public String getITEMPROGRESS() {
		return ITEMPROGRESS;
	}

	public String getITEMRATE() {
		return ITEMRATE;
	}

	public String getITEMREPAYDATE() {
		return ITEMREPAYDATE;
	}

	public String getITEMREPAYTYPE() {
		return ITEMREPAYTYPE;
	}

	public String getITEMREPAYTYPENAME() {
		return ITEMREPAYTYPENAME;
	}

	public String getITEMRESIDUALLIMIT() {
		return ITEMRESIDUALLIMIT;
	}

	public String getITEMSAFEGUARDTYPE() {
		return ITEMSAFEGUARDTYPE;
	}

	/**
	 * Returns the primitive ITEMSTATE, so 0 cannot be told apart from a missing key.
	 */
	public int getITEMSTATE() {
		return ITEMSTATE;
	}

	public String getITEMSTATENAME() {
		return ITEMSTATENAME;
	}

	public String getITEMTITLE() {
		return ITEMTITLE;
	}

	public String getITEMTYPE() {
		return ITEMTYPE;
	}

	public String getITEMTYPENAME() {
		return ITEMTYPENAME;
	}

	public String getITMEDESCRIPTION() {
		return ITMEDESCRIPTION;
	}

	public String getLOANPERIODUNIT() {
		return LOANPERIODUNIT;
	}

	public String getMONEYADD() {
		return MONEYADD;
	}

	public String getMONEYADDAMOUNT() {
		return MONEYADDAMOUNT;
	}

	public String getMONEYADDSTR() {
		return MONEYADDSTR;
	}

	public String getMONEYSELL() {
		return MONEYSELL;
	}

	public String getORIGINALSUBJECT() {
		return ORIGINALSUBJECT;
	}

	public String getORIGINALSUBJECTURL() {
		return ORIGINALSUBJECTURL;
	}

	public String getORIGINALTRANSFERFORMULA() {
		return ORIGINALTRANSFERFORMULA;
	}

	public String getORIGINALTRANSFERFORMULASTR() {
		return ORIGINALTRANSFERFORMULASTR;
	}

	public String getPROJECTDESCRIPTION() {
		return PROJECTDESCRIPTION;
	}

	public String getREPAYAMOUNT() {
		return REPAYAMOUNT;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up on the model;
	 * getREWARDDESCRIPTION behaves the same way.
	 */
	public List<InvestmentListItemRepayDetailModel> getREPAYDETAIL() {
		return REPAYDETAIL;
	}
	

	public String getRESIDUALAMOUNT() {
		return RESIDUALAMOUNT;
	}

	public List<String> getREWARDDESCRIPTION() {
		return REWARDDESCRIPTION;
	}

	public String getTBRATE() {
		return TBRATE;
	}

	public String getTOTALAMOUNT() {
		return TOTALAMOUNT;
	}
	
	public String getTRANSFERINSTRUCTIONS() {
		return TRANSFERINSTRUCTIONS;
	}

	@Override
	public InvestmentCreditorDetailModel fromJson(String json) {
		return new GsonBuilder().create().fromJson(json, InvestmentCreditorDetailModel.class);
	}

	/**
	 * Stores the reference as given, so later changes to that object are seen through
	 * getBALANCEDETAIL.
	 */
	public void setBALANCEDETAIL(InvestmentCreditorListItemBalanceDetailModel model) {
		BALANCEDETAIL = model;
	}

	public void setBIDDINGDATE(String biddingdate) {
		BIDDINGDATE = biddingdate;
	}

	public void setCURRENTTIME(String currenttime) {
		CURRENTTIME = currenttime;
	}

	public void setEXPECTINCOME(String expectincome) {
		EXPECTINCOME = expectincome;
	}

	public void setFAQ(String faq) {
		FAQ = faq;
	}

	public void setHIGNINVESTMONEY(String hignincomemoney) {
		HIGNINVESTMONEY = hignincomemoney;
	}

	public void setITEMAMOUNT(String itemamount) {
		ITEMAMOUNT = itemamount;
	}

	public void setITEMCREDITLEVEL(String itemcreditlevel) {
		ITEMCREDITLEVEL = itemcreditlevel;
	}

	public void setITEMID(String itemid) {
		ITEMID = itemid;
	}

	public void setITEMPROGRESS(String itemprogress) {
		ITEMPROGRESS = itemprogress;
	}

	public void setITEMRATE(String itemrate) {
		ITEMRATE = itemrate;
	}

	public void setITEMREPAYDATE(String itemrepaydate) {
		ITEMREPAYDATE = itemrepaydate;
	}

	public void setITEMREPAYTYPE(String itemrepaytype) {
		ITEMREPAYTYPE = itemrepaytype;
	}

	public void setITEMREPAYTYPENAME(String itemrepaytypename) {
		ITEMREPAYTYPENAME = itemrepaytypename;
	}

	public void setITEMRESIDUALLIMIT(String itemresiduallimit) {
		ITEMRESIDUALLIMIT = itemresiduallimit;
	}

	public void setITEMSAFEGUARDTYPE(String itemsafeguardtype) {
		ITEMSAFEGUARDTYPE = itemsafeguardtype;
	}

	public void setITEMSTATE(int itemState) {
		ITEMSTATE = itemState;
	}

	public void setITEMSTATENAME(String itemstatename) {
		ITEMSTATENAME = itemstatename;
	}

	public void setITEMTITLE(String itemtitle) {
		ITEMTITLE = itemtitle;
	}

	public void setITEMTYPE(String itemtype) {
		ITEMTYPE = itemtype;
	}

	public void setITEMTYPENAME(String itemtypename) {
		ITEMTYPENAME = itemtypename;
	}

	public void setITMEDESCRIPTION(String itmedescription) {
		ITMEDESCRIPTION = itmedescription;
	}

	public void setLOANPERIODUNIT(String loanperiodunit) {
		LOANPERIODUNIT = loanperiodunit;
	}

	public void setMONEYADD(String moneyadd) {
		MONEYADD = moneyadd;
	}

	public void setMONEYADDAMOUNT(String moneyaddamount) {
		MONEYADDAMOUNT = moneyaddamount;
	}

	public void setMONEYADDSTR(String moneyaddstr) {
		MONEYADDSTR = moneyaddstr;
	}

	public void setMONEYSELL(String moneysell) {
		MONEYSELL = moneysell;
	}

	public void setORIGINALSUBJECT(String originalsubject) {
		ORIGINALSUBJECT = originalsubject;
	}

	public void setORIGINALSUBJECTURL(String originalsubjecturl) {
		ORIGINALSUBJECTURL = originalsubjecturl;
	}

	public void setORIGINALTRANSFERFORMULA(String originaltransferformula) {
		ORIGINALTRANSFERFORMULA = originaltransferformula;
	}

	public void setORIGINALTRANSFERFORMULASTR(String originaltransferformulastr) {
		ORIGINALTRANSFERFORMULASTR = originaltransferformulastr;
	}

	public void setPROJECTDESCRIPTION(String projectdescription) {
		PROJECTDESCRIPTION = projectdescription;
	}

	public void setREPAYAMOUNT(String repayamount) {
		REPAYAMOUNT = repayamount;
	}

	/**
	 * Keeps the caller's list rather than a copy; a null argument is stored as is.
	 */
	public void setREPAYDETAIL(List<InvestmentListItemRepayDetailModel> list) {
		REPAYDETAIL = list;
	}


	public void setRESIDUALAMOUNT(String residualamount) {
		RESIDUALAMOUNT = residualamount;
	}

	public void setREWARDDESCRIPTION(List<String> list) {
		REWARDDESCRIPTION = list;
	}

	public void setTBRATE(String tbrate) {
		TBRATE = tbrate;
	}

	public void setTOTALAMOUNT(String totalamount) {
		TOTALAMOUNT = totalamount;
	}
	
	public void setTRANSFERINSTRUCTIONS(String transferinstructions) {
		TRANSFERINSTRUCTIONS = transferinstructions;
	}

	@Override
	public String toJson(InvestmentCreditorDetailModel model) {
		return null;
	}

}
