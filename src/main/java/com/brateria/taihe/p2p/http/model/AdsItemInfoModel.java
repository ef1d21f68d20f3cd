package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

public class AdsItemInfoModel {


    @a
    @b(a = "CONTENT")
    private String CONTENT;

    @a
    @b(a = "URLLINK")
    private String URLLINK;//网址

    @a
    @b(a = "ID")
    private String ID; //id类型

    @a
    @b(a = "ICONURL")
    private String ICONURL;

    @a
    @b(a = "TITLE")
    private String TITLE;//标题

    @a
    @b(a = "URL")
    private String URL;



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
