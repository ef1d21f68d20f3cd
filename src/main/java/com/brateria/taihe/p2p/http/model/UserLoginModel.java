package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户登录实体
 * 
 */
public class UserLoginModel implements BaseModel<UserLoginModel> {

    @Expose
    @SerializedName("AUTHENTICNAME")
    private String AUTHENTICNAME;

    @Expose
    @SerializedName("AUTHENTICPAYPWD")
    private String AUTHENTICPAYPWD;

    @Expose
    @SerializedName("AVATARURL")
    private String AVATARURL;

    @Expose
    @SerializedName("BIRTHDATE")
    private String BIRTHDATE;

    @Expose
    @SerializedName("EMAIL")
    private String EMAIL;

    @Expose
    @SerializedName("MOBILE")
    private String MOBILE;

    @Expose
    @SerializedName("NAME")
    private String NAME;

    @Expose
    @SerializedName("SEX")
    private String SEX;

    /**
     * TOKEN is the field this model has beyond UserInfoModel. It is null when the login response
     * omits the key. A NICKNAME key in the response is dropped, since no field maps it.
     */
    @Expose
    @SerializedName("TOKEN")
    private String TOKEN;

    /**
     * @return the aUTHENTICNAME
     */
    public String getAUTHENTICNAME() {
        return AUTHENTICNAME;
    }

    /**
     * @return the aUTHENTICPAYPWD
     */
    public String getAUTHENTICPAYPWD() {
        return AUTHENTICPAYPWD;
    }

    /**
     * @return the aVATARURL
     */
    public String getAVATARURL() {
        return AVATARURL;
    }

    /**
     * @return the bIRTHDATE
     */
    public String getBIRTHDATE() {
        return BIRTHDATE;
    }

    /**
     * @return the eMAIL
     */
    public String getEMAIL() {
        return EMAIL;
    }

    /**
     * @return the mOBILE
     */
    public String getMOBILE() {
        return MOBILE;
    }

    /**
     * @return the nAME
     */
    public String getNAME() {
        return NAME;
    }

    /**
     * @return the sEX
     */
    public String getSEX() {
        return SEX;
    }

    /**
     * @return the tOKEN
     */
    public String getTOKEN() {
        return TOKEN;
    }

    /**
     * @param aUTHENTICNAME the aUTHENTICNAME to set
     */
    public void setAUTHENTICNAME(String aUTHENTICNAME) {
        AUTHENTICNAME = aUTHENTICNAME;
    }

    /**
     * @param aUTHENTICPAYPWD the aUTHENTICPAYPWD to set
     */
    public void setAUTHENTICPAYPWD(String aUTHENTICPAYPWD) {
        AUTHENTICPAYPWD = aUTHENTICPAYPWD;
    }

    /**
     * @param aVATARURL the aVATARURL to set
     */
    public void setAVATARURL(String aVATARURL) {
        AVATARURL = aVATARURL;
    }

    /**
     * @param bIRTHDATE the bIRTHDATE to set
     */
    public void setBIRTHDATE(String bIRTHDATE) {
        BIRTHDATE = bIRTHDATE;
    }

    /**
     * @param eMAIL the eMAIL to set
     */
    public void setEMAIL(String eMAIL) {
        EMAIL = eMAIL;
    }

    /**
     * @param mOBILE the mOBILE to set
     */
    public void setMOBILE(String mOBILE) {
        MOBILE = mOBILE;
    }

    /**
     * @param nAME the nAME to set
     */
    public void setNAME(String nAME) {
        NAME = nAME;
    }

    /**
     * @param sEX the sEX to set
     */
    public void setSEX(String sEX) {
        SEX = sEX;
    }

    /**
     * @param tOKEN the tOKEN to set
     */
    public void setTOKEN(String tOKEN) {
        TOKEN = tOKEN;
    }

    @Override
    public String toJson(UserLoginModel object) {
        return null;
    }

    /* 将json字符串转化为相应的对象 */
    @Override
    public UserLoginModel fromJson(String str) {
        // Builds a new instance and ignores this one's state. A null string gives null; malformed
        // JSON throws JsonSyntaxException.
        final Gson g = new GsonBuilder().create();
        return g.fromJson(str, UserLoginModel.class);
    }
}
