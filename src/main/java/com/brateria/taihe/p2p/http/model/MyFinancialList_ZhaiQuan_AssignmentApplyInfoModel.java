package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Every field is a String, including money, rates, shares and day counts. Values reach callers
 * exactly as received, with no parsing, rounding or unit conversion here.
 */
public class MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel implements
		BaseModel<MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel> {

	/**
	 * Nothing in this class checks that MONEYADDRANGEMIN is not above MONEYADDRANGEMAX, or that
	 * MONEYADD lies between them. As strings they compare as text, so "10" sorts before "9". Parse
	 * them before comparing.
	 */
	@Expose
	@SerializedName("MONEYADDRANGEMIN")
	private String MONEYADDRANGEMIN; // 转让加价范围下限

	@Expose
	@SerializedName("MONEYADDRANGEMAX")
	private String MONEYADDRANGEMAX; // 转让加价范围上限

	/**
	 * ASSIGNMENTSERVICEURL and ASSIGNMENTRULEURL are plain strings. No URL parsing or format check
	 * happens here.
	 */
	@Expose
	@SerializedName("ASSIGNMENTSERVICEURL")
	private String ASSIGNMENTSERVICEURL; // 转让服务协议

	@Expose
	@SerializedName("ITEMTITLE")
	private String ITEMTITLE; // 结构化名称

	@Expose
	@SerializedName("ITEMID")
	private String ITEMID; // 结构化ID

	@Expose
	@SerializedName("INVESTID")
	private String INVESTID; // 出借ID

	@Expose
	@SerializedName("PAYTIME")
	private String PAYTIME; // 付款时间

	@Expose
	@SerializedName("ITEMREPAYDATE")
	private String ITEMREPAYDATE; // 预计还款日期

	@Expose
	@SerializedName("INVESTMONEY")
	private String INVESTMONEY; // 出借金额

	@Expose
	@SerializedName("ASSIGNMENTDESCRIPTION")
	private String ASSIGNMENTDESCRIPTION; // 转让说明

	@Expose
	@SerializedName("ASSIGNMENTRULEURL")
	private String ASSIGNMENTRULEURL; // 转让规则

	@Expose
	@SerializedName("ITEMRATE")
	private String ITEMRATE; // 结构化利率

	@Expose
	@SerializedName("FEERATE")
	private String FEERATE; // 费率

	/**
	 * ROLLOUTSHAREPORTION and TRANSFERSHAREPORTION are independent fields with their own
	 * accessors. Setting one leaves the other unchanged.
	 */
	@Expose
	@SerializedName("ROLLOUTSHAREPORTION")
	private String ROLLOUTSHAREPORTION; // 转出份额

	/**
	 * RESIDUALDATE is text, so any arithmetic needs parsing first. Integer.parseInt throws
	 * NumberFormatException on null or empty input.
	 */
	@Expose
	@SerializedName("RESIDUALDATE")
	private String RESIDUALDATE; // 转出剩余天数

	@Expose
	@SerializedName("TRANSFERSHAREPORTION")
	private String TRANSFERSHAREPORTION; // 转让份额

	@Expose
	@SerializedName("MONEYADD")
	private String MONEYADD; // 转出单价

	@Expose
	@SerializedName("ASSIGNMENTAMOUNT")
	private String ASSIGNMENTAMOUNT; // 转出金额

	/**
	 * @return the mONEYADDRANGEMIN
	 */
	public String getMONEYADDRANGEMIN() {
		return MONEYADDRANGEMIN;
	}

	/**
	 * @param mONEYADDRANGEMIN
	 *            the mONEYADDRANGEMIN to set
	 */
	public void setMONEYADDRANGEMIN(String mONEYADDRANGEMIN) {
		MONEYADDRANGEMIN = mONEYADDRANGEMIN;
	}

	/**
	 * @return the mONEYADDRANGEMAX
	 */
	public String getMONEYADDRANGEMAX() {
		return MONEYADDRANGEMAX;
	}

	/**
	 * @param mONEYADDRANGEMAX
	 *            the mONEYADDRANGEMAX to set
	 */
	public void setMONEYADDRANGEMAX(String mONEYADDRANGEMAX) {
		MONEYADDRANGEMAX = mONEYADDRANGEMAX;
	}

	/**
	 * @return the aSSIGNMENTSERVICEURL
	 */
	public String getASSIGNMENTSERVICEURL() {
		return ASSIGNMENTSERVICEURL;
	}

	/**
	 * @param aSSIGNMENTSERVICEURL
	 *            the aSSIGNMENTSERVICEURL to set
	 */
	public void setASSIGNMENTSERVICEURL(String aSSIGNMENTSERVICEURL) {
		ASSIGNMENTSERVICEURL = aSSIGNMENTSERVICEURL;
	}

	/**
	 * @return the iTEMTITLE
	 */
	public String getITEMTITLE() {
		return ITEMTITLE;
	}

	/**
	 * @param iTEMTITLE
	 *            the iTEMTITLE to set
	 */
	public void setITEMTITLE(String iTEMTITLE) {
		ITEMTITLE = iTEMTITLE;
	}

	/**
	 * @return the iTEMID
	 */
	public String getITEMID() {
		return ITEMID;
	}

	/**
	 * @param iTEMID
	 *            the iTEMID to set
	 */
	public void setITEMID(String iTEMID) {
		ITEMID = iTEMID;
	}

	/**
	 * @return the iNVESTID
	 */
	public String getINVESTID() {
		return INVESTID;
	}

	/**
	 * @param iNVESTID
	 *            the iNVESTID to set
	 */
	public void setINVESTID(String iNVESTID) {
		INVESTID = iNVESTID;
	}

	/**
	 * @return the pAYTIME
	 */
	public String getPAYTIME() {
		return PAYTIME;
	}

	/**
	 * @param pAYTIME
	 *            the pAYTIME to set
	 */
	public void setPAYTIME(String pAYTIME) {
		PAYTIME = pAYTIME;
	}

	/**
	 * @return the iTEMREPAYDATE
	 */
	public String getITEMREPAYDATE() {
		return ITEMREPAYDATE;
	}

	/**
	 * @param iTEMREPAYDATE
	 *            the iTEMREPAYDATE to set
	 */
	public void setITEMREPAYDATE(String iTEMREPAYDATE) {
		ITEMREPAYDATE = iTEMREPAYDATE;
	}

	/**
	 * @return the iNVESTMONEY
	 */
	public String getINVESTMONEY() {
		return INVESTMONEY;
	}

	/**
	 * @param iNVESTMONEY
	 *            the iNVESTMONEY to set
	 */
	public void setINVESTMONEY(String iNVESTMONEY) {
		INVESTMONEY = iNVESTMONEY;
	}

	/**
	 * @return the aSSIGNMENTDESCRIPTION
	 */
	public String getASSIGNMENTDESCRIPTION() {
		return ASSIGNMENTDESCRIPTION;
	}

	/**
	 * @param aSSIGNMENTDESCRIPTION
	 *            the aSSIGNMENTDESCRIPTION to set
	 */
	public void setASSIGNMENTDESCRIPTION(String aSSIGNMENTDESCRIPTION) {
		ASSIGNMENTDESCRIPTION = aSSIGNMENTDESCRIPTION;
	}

	/**
	 * @return the aSSIGNMENTRULEURL
	 */
	public String getASSIGNMENTRULEURL() {
		return ASSIGNMENTRULEURL;
	}

	/**
	 * @param aSSIGNMENTRULEURL
	 *            the aSSIGNMENTRULEURL to set
	 */
	public void setASSIGNMENTRULEURL(String aSSIGNMENTRULEURL) {
		ASSIGNMENTRULEURL = aSSIGNMENTRULEURL;
	}

	/**
	 * @return the iTEMRATE
	 */
	public String getITEMRATE() {
		return ITEMRATE;
	}

	/**
	 * @param iTEMRATE
	 *            the iTEMRATE to set
	 */
	public void setITEMRATE(String iTEMRATE) {
		ITEMRATE = iTEMRATE;
	}

	/**
	 * @return the fEERATE
	 */
	public String getFEERATE() {
		return FEERATE;
	}

	/**
	 * @param fEERATE
	 *            the fEERATE to set
	 */
	public void setFEERATE(String fEERATE) {
		FEERATE = fEERATE;
	}

	/**
	 * @return the rOLLOUTSHAREPORTION
	 */
	public String getROLLOUTSHAREPORTION() {
		return ROLLOUTSHAREPORTION;
	}

	/**
	 * @param rOLLOUTSHAREPORTION
	 *            the rOLLOUTSHAREPORTION to set
	 */
	public void setROLLOUTSHAREPORTION(String rOLLOUTSHAREPORTION) {
		ROLLOUTSHAREPORTION = rOLLOUTSHAREPORTION;
	}

	/**
	 * @return the rESIDUALDATE
	 */
	public String getRESIDUALDATE() {
		return RESIDUALDATE;
	}

	/**
	 * @param rESIDUALDATE
	 *            the rESIDUALDATE to set
	 */
	public void setRESIDUALDATE(String rESIDUALDATE) {
		RESIDUALDATE = rESIDUALDATE;
	}

	/**
	 * @return the tRANSFERSHAREPORTION
	 */
	public String getTRANSFERSHAREPORTION() {
		return TRANSFERSHAREPORTION;
	}

	/**
	 * @param tRANSFERSHAREPORTION
	 *            the tRANSFERSHAREPORTION to set
	 */
	public void setTRANSFERSHAREPORTION(String tRANSFERSHAREPORTION) {
		TRANSFERSHAREPORTION = tRANSFERSHAREPORTION;
	}

	/**
	 * @return the mONEYADD
	 */
	public String getMONEYADD() {
		return MONEYADD;
	}

	/**
	 * @param mONEYADD
	 *            the mONEYADD to set
	 */
	public void setMONEYADD(String mONEYADD) {
		MONEYADD = mONEYADD;
	}

	/**
	 * @return the aSSIGNMENTAMOUNT
	 */
	public String getASSIGNMENTAMOUNT() {
		return ASSIGNMENTAMOUNT;
	}

	/**
	 * @param aSSIGNMENTAMOUNT
	 *            the aSSIGNMENTAMOUNT to set
	 */
	public void setASSIGNMENTAMOUNT(String aSSIGNMENTAMOUNT) {
		ASSIGNMENTAMOUNT = aSSIGNMENTAMOUNT;
	}

	@Override
	public MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel fromJson(
			String json) {
		Gson gson = new GsonBuilder().create();
		// The receiver is not filled in. The accessors only reflect parsed data when called on the
		// returned instance.
		return gson.fromJson(json,
				MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel.class);
	}

	@Override
	public String toJson(
			MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel t) {
		return null;
	}
}
