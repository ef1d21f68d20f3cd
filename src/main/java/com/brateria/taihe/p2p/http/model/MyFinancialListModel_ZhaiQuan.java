package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * This has the same totals and paging fields as MyFinancialListModel, but the items sit under
 * OUTLIST instead of DETAIL. The totals are double here too, so decimal amounts are approximate.
 */
public class MyFinancialListModel_ZhaiQuan implements BaseModel<MyFinancialListModel_ZhaiQuan>{
	@Expose
    @SerializedName("TOTALAMOUNT")
    private double TOTALAMOUNT;     // 总金额

    @Expose
    @SerializedName("TOTALFRZAMOUNT")
    private double TOTALFRZAMOUNT;  // 总冻结金额

    @Expose
    @SerializedName("TOTALPAGE")
    private int TOTALPAGE;       // 总页数

    @Expose
    @SerializedName("CURRENTPAGE")
    private int CURRENTPAGE;    // 当前页

    @Expose
    @SerializedName("TOTALRECORD")
    private int TOTALRECORD; // 总记录数目

    @Expose
    @SerializedName("CURRENTRECORD")
    private int CURRENTRECORD;     // 每页的记录数目

    /**
     * OUTLIST has no initialiser, unlike DETAIL in MyFinancialListModel. On a new instance
     * getOUTLIST returns null, so check before iterating.
     */
    @Expose
    @SerializedName("OUTLIST")
    private List<MyFinancialListItem_ZhaiQuanModel> OUTLIST;  // 项目信息列表
	
	@Override
	public MyFinancialListModel_ZhaiQuan fromJson(String json) {
		Gson gson = new GsonBuilder().create();
        // The result is a separate object. This instance's fields stay as they were.
        return gson.fromJson(json, MyFinancialListModel_ZhaiQuan.class);
	}

	@Override
	public String toJson(MyFinancialListModel_ZhaiQuan t) {
		return null;
	}

	/**
	 * @return the tOTALAMOUNT
	 */
	public double getTOTALAMOUNT() {
		return TOTALAMOUNT;
	}

	/**
	 * @param tOTALAMOUNT the tOTALAMOUNT to set
	 */
	public void setTOTALAMOUNT(double tOTALAMOUNT) {
		TOTALAMOUNT = tOTALAMOUNT;
	}

	/**
	 * @return the tOTALFRZAMOUNT
	 */
	public double getTOTALFRZAMOUNT() {
		return TOTALFRZAMOUNT;
	}

	/**
	 * @param tOTALFRZAMOUNT the tOTALFRZAMOUNT to set
	 */
	public void setTOTALFRZAMOUNT(double tOTALFRZAMOUNT) {
		TOTALFRZAMOUNT = tOTALFRZAMOUNT;
	}

	/**
	 * @return the tOTALPAGE
	 */
	public int getTOTALPAGE() {
		return TOTALPAGE;
	}

	/**
	 * @param tOTALPAGE the tOTALPAGE to set
	 */
	public void setTOTALPAGE(int tOTALPAGE) {
		TOTALPAGE = tOTALPAGE;
	}

	/**
	 * @return the cURRENTPAGE
	 */
	public int getCURRENTPAGE() {
		return CURRENTPAGE;
	}

	/**
	 * @param cURRENTPAGE the cURRENTPAGE to set
	 */
	public void setCURRENTPAGE(int cURRENTPAGE) {
		CURRENTPAGE = cURRENTPAGE;
	}

	/**
	 * @return the tOTALRECORD
	 */
	public int getTOTALRECORD() {
		return TOTALRECORD;
	}

	/**
	 * @param tOTALRECORD the tOTALRECORD to set
	 */
	public void setTOTALRECORD(int tOTALRECORD) {
		TOTALRECORD = tOTALRECORD;
	}

	/**
	 * @return the cURRENTRECORD
	 */
	public int getCURRENTRECORD() {
		return CURRENTRECORD;
	}

	/**
	 * @param cURRENTRECORD the cURRENTRECORD to set
	 */
	public void setCURRENTRECORD(int cURRENTRECORD) {
		CURRENTRECORD = cURRENTRECORD;
	}

	/**
	 * @return the oUTLIST
	 */
	public List<MyFinancialListItem_ZhaiQuanModel> getOUTLIST() {
		return OUTLIST;
	}

	/**
	 * @param oUTLIST the oUTLIST to set
	 */
	public void setOUTLIST(List<MyFinancialListItem_ZhaiQuanModel> oUTLIST) {
		OUTLIST = oUTLIST;
	}
}
