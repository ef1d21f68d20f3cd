package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;
import com.google.gson.l;

public class AboutPageModel implements BaseModel<AboutPageModel> {


    @a
    @b(a = "HOTLINE")
    private String HOTLINE;
    @a
    @b(a = "PLANURL")
    private String PLANURL;
    @a
    @b(a = "QUALIFICATIONURL")
    private String QUALIFICATIONURL;
    @a
    @b(a = "TAIHEURL")
    private String TAIHEURL;

    public String gethotline() {
        return HOTLINE;
    }

    public void sethotline(String HOTLINE) {
        this.HOTLINE = HOTLINE;
    }

    public String getplanUrl() {
        return PLANURL;
    }

    public void setplanUrl(String PLANURL) {
        this.PLANURL = PLANURL;
    }

    public String getqualificationUrl() {
        return QUALIFICATIONURL;
    }

    public void setqualificationUrl(String QUALIFICATIONURL) {
        this.QUALIFICATIONURL = QUALIFICATIONURL;
    }

    public String gettaiheUrl() {
        return TAIHEURL;
    }

    public void settaiheUrl(String TAIHEURL) {
        this.TAIHEURL = TAIHEURL;
    }


    @Override
    public AboutPageModel fromJson(String json) {
        AboutPageModel result=new l().a().a(json,AboutPageModel.class);
        return result;
    }
    @Override
    public String toJson(AboutPageModel object) {
        return null;
    }


}
