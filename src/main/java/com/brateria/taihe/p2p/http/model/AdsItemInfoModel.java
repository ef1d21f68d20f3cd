/*
 * Holds one ad from AdsInfoModel's DETAIL list as six string fields, each bound by SerializedName
 * to its upper-case key, with no parsing or checks of its own.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsItemInfoModel {


    @Expose
    @SerializedName("CONTENT")
    private String CONTENT;

    /**
     * URLLINK and URL are separate keys with separate fields, and reading one never falls back to
     * the other.
     */
    @Expose
    @SerializedName("URLLINK")
    private String URLLINK;//网址

    @Expose
    @SerializedName("ID")
    private String ID; //id类型

    @Expose
    @SerializedName("ICONURL")
    private String ICONURL;

    @Expose
    @SerializedName("TITLE")
    private String TITLE;//标题

    @Expose
    @SerializedName("URL")
    private String URL;



    /**
     * Setters store the value as given, with no trimming or null checks.
     */
    public void setCONTENT(String cONTENT) {
        this.CONTENT = cONTENT;
    }

    public void setURLLINK(String uRLLINK) {
        this.URLLINK = uRLLINK;
    }

    public void setID(String iD) {
        this.ID = iD;
    }

    public void setICONURL(String iCONURL) {
        this.ICONURL = iCONURL;
    }

    public void setTITLE(String tITLE) {
        this.TITLE = tITLE;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public String getURLLINK() {
        return URLLINK;
    }

    public String getID() {
        return ID;
    }

    public String getICONURL() {
        return ICONURL;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getURL() {
        return URL;
    }

}
