/*
 * Parses an earnings response: fromJson reads two doubles, "HISEARN" and "NORECEIVEDINTEREST",
 * plus a "REVENUELIST" array whose elements become EarnsItemModel entries.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益记录中的 HISEARN
 */
public class EarnsModel implements BaseModel<EarnsModel>{

    /**
     * Both totals are primitive doubles, so an absent key reads back as 0.0 and cannot be told
     * apart from a real zero.
     */
    @Expose
    @SerializedName("HISEARN")
    private double HISEARN;
    @Expose
    @SerializedName("NORECEIVEDINTEREST")
    private double NORECEIVEDINTEREST;

    public List<EarnsItemModel> getREVENUELIST() {
        return REVENUELIST;
    }

    public double getHISEARN() {
        return HISEARN;
    }

    public double getNORECEIVEDINTEREST() {
        return NORECEIVEDINTEREST;
    }

    public void setHISEARN(double HISEARN) {
        this.HISEARN = HISEARN;
    }

    public void setNORECEIVEDINTEREST(double NORECEIVEDINTEREST) {
        this.NORECEIVEDINTEREST = NORECEIVEDINTEREST;
    }

    public void setREVENUELIST(List<EarnsItemModel> REVENUELIST) {
        this.REVENUELIST = REVENUELIST;
    }

    /**
     * Starts as an empty list, and the list stays in place when the response has no "REVENUELIST"
     * key because Gson builds the object through its no-arg constructor first.
     */
    @Expose
    @SerializedName("REVENUELIST")
    private List<EarnsItemModel> REVENUELIST = new ArrayList<EarnsItemModel>();

    @Override
    public String toJson(EarnsModel earnsModel) {

        return null;
    }


    @Override
    public EarnsModel fromJson(String result) {
        return new GsonBuilder().create().fromJson(result,EarnsModel.class);
    }
}
