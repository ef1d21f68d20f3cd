package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyFinancialListModel implements BaseModel<MyFinancialListModel> {

    /**
     * The totals are double, so decimal amounts are approximate: 0.1 + 0.2 gives
     * 0.30000000000000004. Sums or equality checks on them can differ in the last digit.
     */
    @Expose
    @SerializedName("TOTALAMOUNT")
    private double TOTALAMOUNT;     // 总金额

    @Expose
    @SerializedName("TOTALFRZAMOUNT")
    private double TOTALFRZAMOUNT;  // 总冻结金额

    /**
     * The page counters are int, so they read 0 on a new instance, which looks the same as a real
     * zero.
     */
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
     * DETAIL starts as an empty ArrayList, so a new instance returns an empty list, not null.
     * setLOANOUTLIST can still replace it with null.
     */
    @Expose
    @SerializedName("DETAIL")
    private List<MyFinancialListItemModel> DETAIL = new ArrayList<MyFinancialListItemModel>();  // 出借明细列表

    @Override
    public MyFinancialListModel fromJson(String json) {
        Gson gson = new GsonBuilder().create();
        // The parsed data lives only in the returned object. This instance is not filled in.
        return gson.fromJson(json, MyFinancialListModel.class);
    }

    @Override
    public String toJson(MyFinancialListModel t) {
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
     * @return the lOANOUTLIST
     */
    public List<MyFinancialListItemModel> getLOANOUTLIST() {
        // The list is handed out by reference under the name LOANOUTLIST, so changes made through
        // it alter this model.
        return DETAIL;
    }

    /**
     * @param lOANOUTLIST the lOANOUTLIST to set
     */
    public void setLOANOUTLIST(List<MyFinancialListItemModel> lOANOUTLIST) {
        DETAIL = lOANOUTLIST;
    }

}
