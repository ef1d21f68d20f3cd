/*
 * Maps an ads reply: three Integer settings, COUNT, LOOPVIEW and VIEWTIME, plus a DETAIL list of
 * AdsItemInfoModel entries. AdsListApiCache keeps it, writing it with toJson and reading it back
 * with fromJson.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class AdsInfoModel implements BaseModel<AdsInfoModel> {


    /**
     * A boxed Integer, so an absent key leaves null, and unboxing that null into an int throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("COUNT")
    private Integer COUNT;
    @Expose
    @SerializedName("LOOPVIEW")
    private Integer LOOPVIEW;
    @Expose
    @SerializedName("VIEWTIME")
    private Integer VIEWTIME;
    @Expose
    @SerializedName("DETAIL")
    private List<AdsItemInfoModel> DETAIL = new ArrayList();

    public void setCOUNT(Integer COUNT) {
        this.COUNT = COUNT;

    }

    public void setLOOPVIEW(Integer LOOPVIEW) {
        this.LOOPVIEW = LOOPVIEW;
    }

    public void setVIEWTIME(Integer VIEWTIME) {
        this.VIEWTIME = VIEWTIME;
    }

    public void setDETAIL(List<AdsItemInfoModel> DETAIL) {
        this.DETAIL = DETAIL;
    }

    public Integer getCOUNT() {
        return COUNT;
    }

    public Integer getLOOPVIEW() {
        return LOOPVIEW;
    }

    public Integer getVIEWTIME() {
        return VIEWTIME;
    }

    public List<AdsItemInfoModel> getDETAIL() {
        return DETAIL;
    }


    @Override
    public AdsInfoModel fromJson(String json) {
        GsonBuilder g = new GsonBuilder();
        return g.create().fromJson(json, AdsInfoModel.class);
    }

    /**
     * Serializes the argument, not this instance; a failure is printed and yields null.
     */
    @Override
    public String toJson(AdsInfoModel object) {
        String str = null;
        try {
            GsonBuilder g = new GsonBuilder();
            str = g.create().toJson(object);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return str;
    }
}
