package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户信息实体
 * 
 */
public class UserInfoModel implements BaseModel<UserInfoModel> {

    @Expose
    @SerializedName("AUTHENTICNAME")
    private String AUTHENTICNAME;

    @Expose
    @SerializedName("AUTHENTICPAYPWD")
    private String AUTHENTICPAYPWD;

    @Expose
    @SerializedName("AVATARURL")
    private String AVATARURL;

    /**
     * BIRTHDATE and SEX are plain strings, so no date or enum parsing happens and the values keep
     * the server's format.
     */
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

    /**
     * NICKNAME exists here but not in UserLoginModel, while TOKEN exists only there; a TOKEN key
     * in this response is dropped.
     */
    @Expose
    @SerializedName("NICKNAME")
    private String NICKNAME;

    @Expose
    @SerializedName("SEX")
    private String SEX;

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
     * @return the NICKNAME
     */
    public String getNICKNAME() {
        return NICKNAME;
    }

    /**
     * @return the sEX
     */
    public String getSEX() {
        return SEX;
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
     * @param nICKNAME the nICKNAME to set
     */
    public void setNICKNAME(String nICKNAME) {
        NICKNAME = nICKNAME;
    }

    /**
     * @param sEX the sEX to set
     */
    public void setSEX(String sEX) {
        SEX = sEX;
    }

    @Override
    public String toJson(UserInfoModel object) {
        return null;
    }

    /* 将json字符串转化为相应的对象 */
    @Override
    public UserInfoModel fromJson(String str) {
        // Returns a new object rather than filling this one. A null string gives null and invalid
        // JSON throws JsonSyntaxException; any absent key leaves its field null.
        final Gson g = new GsonBuilder().create();
        return g.fromJson(str, UserInfoModel.class);
    }
}
