/*
 * Parses a single JSON object with a "TYPE" string and a "LIST" array of CalculatorListitemModel
 * rows. It has the same shape as one CalcOutputModel group but is parsed directly as a top-level
 * response.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

public class CalculatorListModel implements BaseModel<CalculatorListModel> {
    /**
     * Unlike CalcOutputModel.LIST, this list has no initial value, so a missing "LIST" key leaves
     * getLIST returning null.
     */
    @Expose
    @SerializedName("LIST")
    private List<CalculatorListitemModel> LIST;
    @Expose
    @SerializedName("TYPE")
    private String TYPE;

    public List<CalculatorListitemModel> getLIST() {
        return LIST;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setLIST(List<CalculatorListitemModel> LIST) {
        this.LIST = LIST;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    @Override
    public String toJson(CalculatorListModel calculatorListModel) {
        return null;
    }

    @Override
    public CalculatorListModel fromJson(String result) {
        return new GsonBuilder().create().fromJson(result,CalculatorListModel.class);
    }
}
