package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * NEWSID is a String, unlike the int counters in HYZXListModel, so ids compare as text.
 */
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

    /**
     * CREATEDTIME stays the raw string with no date parsing here, and every field is null until
     * set.
     */
    @a
    @b(a = "CREATEDTIME")
    private String CREATEDTIME;
    @a
    @b(a = "NEWSID")
    private String NEWSID;
    @a
    @b(a = "NEWSNAME")
    private String NEWSNAME;
    @a
    @b(a = "NEWSURL")
    private String NEWSURL;



}
