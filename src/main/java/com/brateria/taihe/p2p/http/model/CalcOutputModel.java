/*
 * One group in CalcListModel's DETAIL array, pairing a TYPE string with its list of
 * CalcListItemModel rows.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CalcOutputModel {

    /**
     * The list starts empty, so callers can iterate getLIST even when a group arrives without a
     * "LIST" key.
     */
    @Expose
    @SerializedName("LIST")
    private List<CalcListItemModel> LIST = new ArrayList<CalcListItemModel>();

    public List<CalcListItemModel> getLIST() {
        return LIST;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setLIST(List<CalcListItemModel> LIST) {
        this.LIST = LIST;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    @Expose
    @SerializedName("TYPE")
    private String TYPE;

}
