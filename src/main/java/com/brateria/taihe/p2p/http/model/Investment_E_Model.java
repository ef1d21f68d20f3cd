/*
 * Maps one JSON object of project fields to strings and converts it to and from JSON with Gson.
 * Every value, the rates and remaining amounts included, is kept as the raw string from the
 * response, so callers must parse numbers themselves. A key that is absent from the JSON leaves
 * its field null.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

/**
 * 投资-e网投中的数据实体类
 *
 */
public class Investment_E_Model implements BaseModel<Investment_E_Model> {

    @Expose
    @SerializedName("ANNUALREVENUE")
    private String ANNUALREVENUE;  // 收益率
    @Expose
    @SerializedName("ANNUALREVENUEADD")
    private String ANNUALREVENUEADD; // 加息
    @Expose
    @SerializedName("ANNUALREVENUEADDSTR")
    private String ANNUALREVENUEADDSTR;
    @Expose
    @SerializedName("DESCRIPTION")
    private String DESCRIPTION; // 项目名称
    @Expose
    @SerializedName("ITEMID")
    private String ITEMID;   // 项目id
    @Expose
    @SerializedName("ITEMNAME")
    private String ITEMNAME;  // item名称（存管）
    @Expose
    @SerializedName("ITEMSTATUS")
    private String ITEMSTATUS; // 项目状态
    @Expose
    @SerializedName("RESIDUALAMOUNT")
    private String RESIDUALAMOUNT; // 剩余可投金额
    @Expose
    @SerializedName("RESIDUALCOUNT")
    private String RESIDUALCOUNT;  // 剩余可投份数

    @Override
    public Investment_E_Model fromJson(String json) {
        return new GsonBuilder().create().fromJson(json, Investment_E_Model.class);
    }

    public String getANNUALREVENUE() {
        return ANNUALREVENUE;
    }

    public String getANNUALREVENUEADD() {
        return ANNUALREVENUEADD;
    }

    public String getANNUALREVENUEADDSTR() {
        return ANNUALREVENUEADDSTR;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getITEMID() {
        return ITEMID;
    }

    public String getITEMNAME() {
        return ITEMNAME;
    }

    public String getITEMSTATUS() {
        return ITEMSTATUS;
    }

    public String getRESIDUALAMOUNT() {
        return RESIDUALAMOUNT;
    }

    public String getRESIDUALCOUNT() {
        return RESIDUALCOUNT;
    }

    public void setANNUALREVENUE(String ANNUALREVENUE) {
        this.ANNUALREVENUE = ANNUALREVENUE;
    }

    public void setANNUALREVENUEADD(String ANNUALREVENUEADD) {
        this.ANNUALREVENUEADD = ANNUALREVENUEADD;
    }

    public void setANNUALREVENUEADDSTR(String ANNUALREVENUEADDSTR) {
        this.ANNUALREVENUEADDSTR = ANNUALREVENUEADDSTR;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setITEMID(String ITEMID) {
        this.ITEMID = ITEMID;
    }

    public void setITEMNAME(String ITEMNAME) {
        this.ITEMNAME = ITEMNAME;
    }

    public void setITEMSTATUS(String ITEMSTATUS) {
        this.ITEMSTATUS = ITEMSTATUS;
    }

    public void setRESIDUALAMOUNT(String RESIDUALAMOUNT) {
        this.RESIDUALAMOUNT = RESIDUALAMOUNT;
    }

    public void setRESIDUALCOUNT(String RESIDUALCOUNT) {
        this.RESIDUALCOUNT = RESIDUALCOUNT;
    }

    /**
     * Serializes the argument, not this object, so model.toJson(other) describes other. Any
     * exception is printed and swallowed, and the method then returns null, so callers check for
     * null before sending the text. Null fields are left out of the output, because Gson omits
     * nulls by default.
     */
    @Override
    public String toJson(Investment_E_Model information) {
        String strJson = null;
        try {
            strJson = new GsonBuilder().create().toJson(information);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strJson;
    }
}
