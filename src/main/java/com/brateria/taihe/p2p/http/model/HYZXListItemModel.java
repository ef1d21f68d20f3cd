/*
 * One industry-news list row with creation time, id, name and URL strings, filled by Gson from
 * each element of HYZXListModel's "INDUSTRYNEWSLIST" array.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HYZXListItemModel  {

    public String getCREATEDTIME() {
        return CREATEDTIME;
    }

    public String getNEWSID() {
        return NEWSID;
    }

    public String getNEWSNAME() {
        return NEWSNAME;
    }

    public String getNEWSURL() {
        return NEWSURL;
    }

    public void setCREATEDTIME(String CREATEDTIME) {
        this.CREATEDTIME = CREATEDTIME;
    }

    public void setNEWSID(String NEWSID) {
        this.NEWSID = NEWSID;
    }

    public void setNEWSNAME(String NEWSNAME) {
        this.NEWSNAME = NEWSNAME;
    }

    public void setNEWSURL(String NEWSURL) {
        this.NEWSURL = NEWSURL;
    }

    @Expose
    @SerializedName("CREATEDTIME")
    private String CREATEDTIME;
    /**
     * Held as a String, so an id sent either as a JSON string or as a number is accepted and kept
     * as text.
     */
    @Expose
    @SerializedName("NEWSID")
    private String NEWSID;
    @Expose
    @SerializedName("NEWSNAME")
    private String NEWSNAME;
    @Expose
    @SerializedName("NEWSURL")
    private String NEWSURL;



}
