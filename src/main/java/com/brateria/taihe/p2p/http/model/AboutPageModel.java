/*
 * Maps the about-page reply's four upper-case JSON keys onto string fields, which are read and
 * written through lower-case getters and setters. fromJson builds a fresh instance with a default
 * Gson and ignores the receiver's own fields.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class AboutPageModel implements BaseModel<AboutPageModel> {


    @Expose
    @SerializedName("HOTLINE")
    private String HOTLINE;
    @Expose
    @SerializedName("PLANURL")
    private String PLANURL;
    @Expose
    @SerializedName("QUALIFICATIONURL")
    private String QUALIFICATIONURL;
    @Expose
    @SerializedName("TAIHEURL")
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
        // This is a default Gson, not one built with excludeFieldsWithoutExposeAnnotation, so the
        // Expose marks do not limit which fields are read. SerializedName still maps each
        // upper-case key to its field.
        return new GsonBuilder().create().fromJson(json,AboutPageModel.class);
    }
    @Override
    public String toJson(AboutPageModel object) {
        return null;
    }


}
