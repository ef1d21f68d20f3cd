/*
 * Describes one past product in the T+X detail page's list; Gson fills instances of it as elements
 * of the DETAIL list in ToInvest_TPlusX_Detail_ProductsListModel. Every field, the amount and stop
 * date included, is kept as the string from the JSON, so any number or date parsing is left to the
 * caller.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * T+X 详情页-往期产品实体
 * 
 */
public class ToInvest_TPlusX_Detail_ProductsListItemModel {

    /**
     * If the JSON gives a number under this key, Gson's string handling stores its text; an absent
     * key leaves null.
     */
    @Expose
    @SerializedName("ITEMAMOUNT")
    private String ITEMAMOUNT;

    @Expose
    @SerializedName("ITEMID")
    private String ITEMID;

    @Expose
    @SerializedName("ITEMSTOPDATE")
    private String ITEMSTOPDATE;

    @Expose
    @SerializedName("ITEMTITLE")
    private String ITEMTITLE;

    @Expose
    @SerializedName("ITEMURL")
    private String ITEMURL;

    public String getITEMAMOUNT() {
        return ITEMAMOUNT;
    }

    public String getITEMID() {
        return ITEMID;
    }

    public String getITEMSTOPDATE() {
        return ITEMSTOPDATE;
    }

    public String getITEMTITLE() {
        return ITEMTITLE;
    }

    public String getITEMURL() {
        return ITEMURL;
    }

    public void setITEMAMOUNT(String iTEMAMOUNT) {
        ITEMAMOUNT = iTEMAMOUNT;
    }

    public void setITEMID(String iTEMID) {
        ITEMID = iTEMID;
    }

    public void setITEMSTOPDATE(String iTEMSTOPDATE) {
        ITEMSTOPDATE = iTEMSTOPDATE;
    }

    public void setITEMTITLE(String iTEMTITLE) {
        ITEMTITLE = iTEMTITLE;
    }

    public void setITEMURL(String iTEMURL) {
        ITEMURL = iTEMURL;
    }

}
