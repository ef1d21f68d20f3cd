package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * Paged message list. DETAIL has no initialiser, so on a new instance getDETAIL returns null
 * rather than an empty list. Check for null before iterating.
 */
public class MsgCenterListModel implements BaseModel<MsgCenterListModel> {

    @Expose
    @SerializedName("TOTALPAGE")
    private int TOTALPAGE;

    @Expose
    @SerializedName("CURRENTPAGE")
    private int CURRENTPAGE;

    @Expose
    @SerializedName("TOTALRECORD")
    private int TOTALRECORD;

    @Expose
    @SerializedName("CURRENTRECORD")
    private int CURRENTRECORD;

    @Expose
    @SerializedName("DETAIL")
    private List<MsgCenterListItemModel> DETAIL;

    @Override
    public MsgCenterListModel fromJson(String json) {
        // This leaves the receiver's fields untouched and only returns the parsed object. Callers
        // must use the return value.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, MsgCenterListModel.class);
    }

    @Override
    public String toJson(MsgCenterListModel t) {
        return null;
    }

    /**
     * @return the tOTALPAGE
     */
    public int getTOTALPAGE() {
        return TOTALPAGE;
    }

    /**
     * @param tOTALPAGE the tOTALPAGE to set
     */
    public void setTOTALPAGE(int tOTALPAGE) {
        TOTALPAGE = tOTALPAGE;
    }

    /**
     * @return the cURRENTPAGE
     */
    public int getCURRENTPAGE() {
        return CURRENTPAGE;
    }

    /**
     * @param cURRENTPAGE the cURRENTPAGE to set
     */
    public void setCURRENTPAGE(int cURRENTPAGE) {
        CURRENTPAGE = cURRENTPAGE;
    }

    /**
     * @return the tOTALRECORD
     */
    public int getTOTALRECORD() {
        return TOTALRECORD;
    }

    /**
     * @param tOTALRECORD the tOTALRECORD to set
     */
    public void setTOTALRECORD(int tOTALRECORD) {
        TOTALRECORD = tOTALRECORD;
    }

    /**
     * @return the cURRENTRECORD
     */
    public int getCURRENTRECORD() {
        return CURRENTRECORD;
    }

    /**
     * @param cURRENTRECORD the cURRENTRECORD to set
     */
    public void setCURRENTRECORD(int cURRENTRECORD) {
        CURRENTRECORD = cURRENTRECORD;
    }

    /**
     * @return the dETAIL
     */
    public List<MsgCenterListItemModel> getDETAIL() {
        return DETAIL;
    }

    /**
     * @param arrayList the dETAIL to set
     */
    public void setDETAIL(List<MsgCenterListItemModel> arrayList) {
        // The caller's list reference is stored as is, so later changes the caller makes to that
        // list show through getDETAIL.
        DETAIL = arrayList;
    }

}
