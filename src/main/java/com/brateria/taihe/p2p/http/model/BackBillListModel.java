/*
 * Wraps a response whose "DETAIL" array holds received-payment entries; fromJson parses the JSON
 * object with Gson and turns each array element into a BackBillListitemModel, returned by
 * getDETAIL.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * 回款记录　数组
 */
public class BackBillListModel implements BaseModel<BackBillListModel>{

    @Expose
    @SerializedName("DETAIL")
    private List<BackBillListitemModel> DETAIL;

    public List<BackBillListitemModel> getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(List<BackBillListitemModel> DETAIL) {
        this.DETAIL = DETAIL;
    }

    @Override
    public String toJson(BackBillListModel backBillListModel) {
        return null;
    }

    @Override
    public BackBillListModel fromJson(String result) {
        // DETAIL has no initial value, so a response without a "DETAIL" key leaves getDETAIL
        // returning null.
        return new GsonBuilder().create().fromJson(result,BackBillListModel.class);
    }
}
