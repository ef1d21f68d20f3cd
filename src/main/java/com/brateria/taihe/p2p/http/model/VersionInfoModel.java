package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 版本信息实体
 * 
 */
public class VersionInfoModel implements BaseModel<VersionInfoModel> {

    /**
     * All fields are kept as raw strings. VERSION and MINVERSION are not parsed or compared here,
     * so any ordering between them is left to whatever reads these getters.
     */
    @Expose
    @SerializedName("DESCRIPTION")
    private String DESCRIPTION;

    @Expose
    @SerializedName("MINVERSION")
    private String MINVERSION;

    @Expose
    @SerializedName("URL")
    private String URL;

    @Expose
    @SerializedName("VERSION")
    private String VERSION;

    @Expose
    @SerializedName("VERSIONDATE")
    private String VERSIONDATE;

    /**
     * @return the dESCRIPTION
     */
    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    /**
     * @return the mINVERSION
     */
    public String getMINVERSION() {
        return MINVERSION;
    }

    /**
     * @return the uRL
     */
    public String getURL() {
        return URL;
    }

    /**
     * @return the vERSION
     */
    public String getVERSION() {
        return VERSION;
    }

    /**
     * @return the vERSIONDATE
     */
    public String getVERSIONDATE() {
        return VERSIONDATE;
    }

    /**
     * @param dESCRIPTION the dESCRIPTION to set
     */
    public void setDESCRIPTION(String dESCRIPTION) {
        DESCRIPTION = dESCRIPTION;
    }

    /**
     * @param mINVERSION the mINVERSION to set
     */
    public void setMINVERSION(String mINVERSION) {
        MINVERSION = mINVERSION;
    }

    /**
     * @param uRL the uRL to set
     */
    public void setURL(String uRL) {
        URL = uRL;
    }

    /**
     * @param vERSION the vERSION to set
     */
    public void setVERSION(String vERSION) {
        VERSION = vERSION;
    }

    /**
     * @param vERSIONDATE the vERSIONDATE to set
     */
    public void setVERSIONDATE(String vERSIONDATE) {
        VERSIONDATE = vERSIONDATE;
    }

    @Override
    public String toJson(VersionInfoModel object) {
        return null;
    }

    /* 将json字符串转化为相应的对象 */
    @Override
    public VersionInfoModel fromJson(String str) {
        // Returns a new instance from str. A null string gives null and malformed JSON throws
        // JsonSyntaxException.
        final Gson g = new GsonBuilder().create();
        return g.fromJson(str, VersionInfoModel.class);
    }
}
