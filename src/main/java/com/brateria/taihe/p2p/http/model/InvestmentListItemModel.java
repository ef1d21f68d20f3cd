/*
 * Maps one entry of an investment list response from JSON into a holder of getters and setters,
 * with no logic beyond the mapping. fromJson builds a fresh instance from a JSON string and leaves
 * the receiver untouched, so any instance, even an empty one, can act as the parser. Each field
 * takes its JSON key from @SerializedName rather than its Java name, so a field can be renamed
 * only if the annotation string still matches the server's key. Amounts, rates and dates arrive
 * and stay as strings, and nothing here parses or checks them.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BaseModel for itself, so the type argument ties fromJson's return type to this class.
 * A field absent from the parsed JSON keeps its Java default: null for objects, 0 for the two int
 * fields, and the preset empty list for the list fields.
 */
public class InvestmentListItemModel implements BaseModel<InvestmentListItemModel>{

	/**
	 * 已购买，待还款
	 * 	CURRENTTIME：String 当前系统时间，计算已锁定天数。
	 * 	ITEMTITLE：String 产品-产品标题
	 * 	TOTALAMOUNT：String 产品-投资总额
	 * 	ITEMRATE：String 产品-产品利率
	 * 	ITEMRESIDUALLIMIT：String 产品-产品剩余期限
	 * 	ITEMREPAYTYPENAME：String 产品-还款方式
	 * 	REPAYAMOUNT：String 产品-待还总金额
	 * 	RESIDUALAMOUNT：String 产品-剩余未还金额
	 * 	ITEMREPAYTYPE：String 产品-还款类型
	 * 	ITEMID：String 产品-项目编号
	 * 	REPAYDETAIL：Object 产品-还款计划
	 * 	PLANREPAYDATE：String 产品-还款时间
	 * 	PLANREPAYAMOUNT：String 产品式还款金额
	 * 	PLANREPAYTYPE：String 产品式还款类型
	 * 	PLANREPAYNUM：Integer 产品式第几期
	 * 	ITEMRATE：String 产品利率
	 * 	BIDDINGDATE：String 产品-起息日期
	 * 	TBRATE：Double 产品-理财加息率
	 * 
	 * 
	 * 可转让:
	 * 	CURRENTTIME：String 当前系统时间，计算已锁定天数。
	 * 	ITEMTITLE：String 产品-产品标题
	 * 	TOTALAMOUNT：String 产品-投资金额
	 * 	RESIDUALAMOUNT：String 产品-剩余未还金额
	 * 	ITEMRATE：String 产品-产品利率
	 * 	ITEMRESIDUALLIMIT：String 产品-产品剩余期限
	 * 	ITEMREPAYTYPENAME：String 产品-还款方式 
	 * 	REPAYAMOUNT：String 待收总额
	 * 	MONEYSELL：String 可转让金额（不显示金额单位）
	 * 	MONEYADD：String 转让溢价 
	 * 	MONEYADDSTR：String 出让溢价率
	 * 	ITEMID：String 产品-项目编号
	 * 	BIDDINGDATE：String 产品-起息日期
	 * 	TBRATE：Double 产品-理财加息率
	 * 
	 * 已转让：
	 * CURRENTTIME：String 当前系统时间，计算已锁定天数。
	 * ITEMTITLE：String 产品-产品标题
	 * TOTALAMOUNT：String 产品-投资金额
	 * REPAYAMOUNT：String 产品-已收金额
	 * ITEMRATE：String 产品-产品利率
	 * ITEMREPAYTYPENAME：String 产品-还款方式
	 * ITEMID：String 产品-项目编号
	 * TBRATE：Double 产品-理财加息率
	 * 
	 */
	
	@Expose
	@SerializedName("ITEMID")
	private String ITEMID;

	/**
	 * Kept as the raw string from the server with no parsing here, so any date arithmetic on it is
	 * left to the caller.
	 */
	@Expose
	@SerializedName("CURRENTTIME")
	private String CURRENTTIME;
	
	@Expose
	@SerializedName("BIDDINGDATE")
	private String BIDDINGDATE;

	@Expose
	@SerializedName("ITEMTITLE")
	private String ITEMTITLE;

	@Expose
	@SerializedName("TOTALAMOUNT")
	private String TOTALAMOUNT;

	@Expose
	@SerializedName("ITEMRATE")
	private String ITEMRATE;
	
	/**
	 * The only floating-point field is a boxed Double, so it stays null when the JSON lacks
	 * TBRATE, and unboxing it into a double then throws NullPointerException.
	 */
	@Expose
	@SerializedName("TBRATE")
	private Double TBRATE;
	
	@Expose
	@SerializedName("ITEMRESIDUALLIMIT")
	private String ITEMRESIDUALLIMIT;

	@Expose
	@SerializedName("ITEMREPAYTYPE")
	private String ITEMREPAYTYPE;
	
	@Expose
	@SerializedName("ITEMREPAYTYPENAME")
	private String ITEMREPAYTYPENAME;

	@Expose
	@SerializedName("REPAYAMOUNT")
	private String REPAYAMOUNT;

	@Expose
	@SerializedName("RESIDUALAMOUNT")
	private String RESIDUALAMOUNT;
	
	@Expose
	@SerializedName("MONEYADDAMOUNT")
	private String MONEYADDAMOUNT;

	@Expose
	@SerializedName("MONEYSELL")
	private String MONEYSELL;

	@Expose
	@SerializedName("MONEYADD")
	private String MONEYADD;

	@Expose
	@SerializedName("MONEYADDSTR")
	private String MONEYADDSTR;
	
	/**
	 * Starts as an empty list, so a response without REPAYDETAIL still gives callers a list to
	 * iterate. When the key is present, Gson builds each element as an
	 * InvestmentListItemRepayDetailModel from the field's declared generic type.
	 */
	@Expose
	@SerializedName("REPAYDETAIL")
	private List<InvestmentListItemRepayDetailModel> REPAYDETAIL = new ArrayList<InvestmentListItemRepayDetailModel>();

	/**
	 * Like the other string lists below, this is preset to empty, so an absent key yields a list
	 * of size 0 rather than null.
	 */
	@Expose
	@SerializedName("HISSHOW")
	private List<String> HISSHOW = new ArrayList<String>();
	
	@Expose
	@SerializedName("BORROWERDETAIL")
	private List<String> BORROWERDETAIL = new ArrayList<String>();
	
	@Expose
	@SerializedName("CARDETAIL")
	private List<String> CARDETAIL = new ArrayList<String>();

	@Expose
	@SerializedName("ITEMTYPE")
	private String ITEMTYPE;

	@Expose
	@SerializedName("ITEMTYPENAME")
	private String ITEMTYPENAME;

	@Expose
	@SerializedName("ITEMSAFEGUARDTYPE")
	private String ITEMSAFEGUARDTYPE;

	@Expose
	@SerializedName("ITEMCREDITLEVEL")
	private String ITEMCREDITLEVEL;

	@Expose
	@SerializedName("ITEMLIMIT")
	private String ITEMLIMIT;

	/**
	 * A primitive int, so a missing ITEMSTATE reads as 0 and cannot be told apart from a real
	 * state of 0. A string value that is not numeric makes fromJson throw.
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

	@Expose
	@SerializedName("ITEMPROGRESS")
	private String ITEMPROGRESS;

	@Expose
	@SerializedName("LOANPERIODUNIT")
	private String LOANPERIODUNIT;

	/**
	 * The JSON key is spelled exactly as the field, ITMEDESCRIPTION, and a key spelled any other
	 * way is not matched and leaves this null.
	 */
	@Expose
	@SerializedName("ITMEDESCRIPTION")
	private String ITMEDESCRIPTION;
	
	/**
	 * Also an int, so an absent ITEMREPAYDATE becomes 0, the same as a real zero.
	 */
	@Expose
	@SerializedName("ITEMREPAYDATE")
	private int ITEMREPAYDATE;
	
	@Expose
	@SerializedName("HIGNINVESTMONEY")
	private String HIGNINVESTMONEY;
	
	/**
	 *  可选参数。请与REWARDS一起出现。
	 *  
	 *	描述:	奖励金额。
	 *	 
	 *	<=0：	则表示没有奖金，REWARDS无值或含有空值。
	 *	>0：	奖励金额。
	 *	 
	 */
	@Expose
	@SerializedName("REWARDS")
	private List<String> REWARDS =new ArrayList<String>();
	
	
	/**
	 *	可选参数。
	 *	描述:		REWARDS的描述。
	 *	字段类型:		String
	 *	 
	 *	<>：	推广奖励。
	 *	=<>：	或者为空字符串。
	 *	=<未提供>：	REWARDS无值或含有空值。
	 *	 
	 */
	@Expose
	@SerializedName("REWARDDESCRIPTION")
	private List<String> REWARDDESCRIPTION =new ArrayList<String>();

	@Expose
	@SerializedName("AUTHENTICATIONDETAIL")
	private List<String> AUTHENTICATIONDETAIL = new ArrayList<String>();//认证信息
	
	/**
	 * Unlike the list fields, this has no initializer, so it is null whenever BALANCEDETAIL is
	 * missing from the JSON; check it before reading its contents.
	 */
	@Expose
    @SerializedName("BALANCEDETAIL")
	private InvestmentListItemBalanceDetailModel BALANCEDETAIL;//资产负债表
	
	public String getMONEYADDAMOUNT() {
		return this.MONEYADDAMOUNT;
	}

	public void setMONEYADDAMOUNT(String MONEYADDAMOUNT) {
		this.MONEYADDAMOUNT = MONEYADDAMOUNT;
	}

	
	public String getITEMID() {
		return this.ITEMID;
	}

	public void setITEMID(String ITEMID) {
		this.ITEMID = ITEMID;
	}

	
	public String getITEMTITLE() {
		return this.ITEMTITLE;
	}

	public void setITEMTITLE(String ITEMTITLE) {
		this.ITEMTITLE = ITEMTITLE;
	}

	
	public String getTOTALAMOUNT() {
		return this.TOTALAMOUNT;
	}

	public void setTOTALAMOUNT(String TOTALAMOUNT) {
		this.TOTALAMOUNT = TOTALAMOUNT;
	}

	public String getITEMRATE() {
		return this.ITEMRATE;
	}

	public void setITEMRATE(String ITEMRATE) {
		this.ITEMRATE = ITEMRATE;
	}
	
	public Double getTBRATE() {
		return this.TBRATE;
	}
	
	public void setTBRATE(Double TBRATE) {
		this.TBRATE = TBRATE;
	}

	
	public String getITEMRESIDUALLIMIT() {
		return this.ITEMRESIDUALLIMIT;
	}

	public void setITEMRESIDUALLIMIT(String ITEMRESIDUALLIMIT) {
		this.ITEMRESIDUALLIMIT = ITEMRESIDUALLIMIT;
	}

	
	public String getITEMREPAYTYPE() {
		return this.ITEMREPAYTYPE;
	}

	public void setITEMREPAYTYPE(String ITEMREPAYTYPE) {
		this.ITEMREPAYTYPE = ITEMREPAYTYPE;
	}

	public String getITEMREPAYTYPENAME() {
		return this.ITEMREPAYTYPENAME;
	}

	public void setITEMREPAYTYPENAME(String ITEMREPAYTYPENAME) {
		this.ITEMREPAYTYPENAME = ITEMREPAYTYPENAME;
	}
	
	
	public String getREPAYAMOUNT() {
		return this.REPAYAMOUNT;
	}

	public void setREPAYAMOUNT(String REPAYAMOUNT) {
		this.REPAYAMOUNT = REPAYAMOUNT;
	}

	public String getRESIDUALAMOUNT() {
		return this.RESIDUALAMOUNT;
	}

	public void setRESIDUALAMOUNT(String RESIDUALAMOUNT) {
		this.RESIDUALAMOUNT = RESIDUALAMOUNT;
	}

	public String getMONEYSELL() {
		return this.MONEYSELL;
	}

	public void setMONEYSELL(String MONEYSELL) {
		this.MONEYSELL = MONEYSELL;
	}

	public String getMONEYADD() {
		return this.MONEYADD;
	}

	public void setMONEYADD(String MONEYADD) {
		this.MONEYADD = MONEYADD;
	}

	public String getMONEYADDSTR() {
		return this.MONEYADDSTR;
	}

	public void setMONEYADDSTR(String MONEYADDSTR) {
		this.MONEYADDSTR = MONEYADDSTR;
	}
	
	/**
	 * Returns the live list, not a copy, so changes a caller makes to it change this model too.
	 */
	public List<InvestmentListItemRepayDetailModel> getREPAYDETAIL() {
		return REPAYDETAIL;
	}

	/**
	 * Stores the given reference as is, so passing null replaces the preset empty list and later
	 * callers of the getter receive null.
	 */
	public void setREPAYDETAIL(List<InvestmentListItemRepayDetailModel> REPAYDETAIL) {
		this.REPAYDETAIL = REPAYDETAIL;
	}

	@Override
	public InvestmentListItemModel fromJson(String json){
		return new GsonBuilder().create().fromJson(json, InvestmentListItemModel.class);
	}
	
	@Override
	public String toJson(InvestmentListItemModel object){
		return null;
	}

	public String getCURRENTTIME() {
		return CURRENTTIME;
	}

	public void setCURRENTTIME(String CURRENTTIME) {
		this.CURRENTTIME = CURRENTTIME;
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

	public String getITEMSAFEGUARDTYPE() {
		return ITEMSAFEGUARDTYPE;
	}

	public void setITEMSAFEGUARDTYPE(String ITEMSAFEGUARDTYPE) {
		this.ITEMSAFEGUARDTYPE = ITEMSAFEGUARDTYPE;
	}

	public String getITEMCREDITLEVEL() {
		return ITEMCREDITLEVEL;
	}

	public void setITEMCREDITLEVEL(String ITEMCREDITLEVEL) {
		this.ITEMCREDITLEVEL = ITEMCREDITLEVEL;
	}

	public String getITEMLIMIT() {
		return ITEMLIMIT;
	}

	public void setITEMLIMIT(String ITEMLIMIT) {
		this.ITEMLIMIT = ITEMLIMIT;
	}

	public int getITEMSTATE() {
		return ITEMSTATE;
	}

	public void setITEMSTATE(int ITEMSTATE) {
		this.ITEMSTATE = ITEMSTATE;
	}

	public String getITEMSTATENAME() {
		return ITEMSTATENAME;
	}

	public void setITEMSTATENAME(String ITEMSTATENAME) {
		this.ITEMSTATENAME = ITEMSTATENAME;
	}

	public String getITEMAMOUNT() {
		return ITEMAMOUNT;
	}

	public void setITEMAMOUNT(String ITEMAMOUNT) {
		this.ITEMAMOUNT = ITEMAMOUNT;
	}

	public String getITEMPROGRESS() {
		return ITEMPROGRESS;
	}

	public void setITEMPROGRESS(String ITEMPROGRESS) {
		this.ITEMPROGRESS = ITEMPROGRESS;
	}

	public String getLOANPERIODUNIT() {
		return LOANPERIODUNIT;
	}

	public void setLOANPERIODUNIT(String LOANPERIODUNIT) {
		this.LOANPERIODUNIT = LOANPERIODUNIT;
	}

	public List<String> getHISSHOW() {
		return HISSHOW;
	}

	public void setHISSHOW(List<String> HISSHOW) {
		this.HISSHOW = HISSHOW;
	}

	public String getITMEDESCRIPTION() {
		return ITMEDESCRIPTION;
	}

	public void setITMEDESCRIPTION(String ITMEDESCRIPTION) {
		this.ITMEDESCRIPTION = ITMEDESCRIPTION;
	}

	public int getITEMREPAYDATE() {
		return ITEMREPAYDATE;
	}

	public void setITEMREPAYDATE(int iTEMREPAYDATE) {
		ITEMREPAYDATE = iTEMREPAYDATE;
	}

	/**
	 * Like the other list getters, this hands back the stored list itself. The list is empty, not
	 * null, when REWARDS was absent, unless a setter stored null.
	 */
	public List<String> getREWARDS() {
		return REWARDS;
	}

	/**
	 * Replaces the list reference itself, and the list passed in is kept rather than copied.
	 */
	public void setREWARDS(List<String> rEWARDS) {
		REWARDS = rEWARDS;
	}

	public List<String> getREWARDDESCRIPTION() {
		return REWARDDESCRIPTION;
	}

	public void setREWARDDESCRIPTION(List<String> rEWARDDESCRIPTION) {
		REWARDDESCRIPTION = rEWARDDESCRIPTION;
	}

	public String getHIGNINVESTMONEY() {
		return HIGNINVESTMONEY;
	}

	public void setHIGNINVESTMONEY(String hIGNINVESTMONEY) {
		HIGNINVESTMONEY = hIGNINVESTMONEY;
	}

	public List<String> getBORROWERDETAIL() {
		return BORROWERDETAIL;
	}

	public void setBORROWERDETAIL(List<String> bORROWERDETAIL) {
		BORROWERDETAIL = bORROWERDETAIL;
	}
	
	public List<String> getCARDETAIL() {
		return CARDETAIL;
	}

	public void setCARDETAIL(List<String> CARDETAIL) {
		this.CARDETAIL = CARDETAIL;
	}

	public String getBIDDINGDATE() {
		return BIDDINGDATE;
	}

	public void setBIDDINGDATE(String BIDDINGDATE) {
		this.BIDDINGDATE = BIDDINGDATE;
	}

	public List<String> getAUTHENTICATIONDETAIL() {
		return AUTHENTICATIONDETAIL;
	}

	public void setAUTHENTICATIONDETAIL(List<String> aUTHENTICATIONDETAIL) {
		AUTHENTICATIONDETAIL = aUTHENTICATIONDETAIL;
	}

	/**
	 * Returns the stored object, not a copy, or null when BALANCEDETAIL was absent.
	 */
	public InvestmentListItemBalanceDetailModel getBALANCEDETAIL() {
		return BALANCEDETAIL;
	}

	public void setBALANCEDETAIL(InvestmentListItemBalanceDetailModel bALANCEDETAIL) {
		BALANCEDETAIL = bALANCEDETAIL;
	}
	
}
