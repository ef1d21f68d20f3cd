/*
 * Top level of a calculator response: fromJson parses a "DETAIL" array into CalcOutputModel
 * groups, and each group holds its own TYPE and a LIST of CalcListItemModel rows, giving a
 * two-level list.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

public class CalcListModel implements BaseModel<CalcListModel> {

    /**
     * There is no initial value, so an absent "DETAIL" key leaves this null.
     */
    @Expose
    @SerializedName("DETAIL")
    private List<CalcOutputModel> DETAIL;

    public List<CalcOutputModel> getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(List<CalcOutputModel> DETAIL) {
        this.DETAIL = DETAIL;
    }

    @Override
    public String toJson(CalcListModel calcListModel) {
        return null;
    }

    @Override
    public CalcListModel fromJson(String result) {
        return new GsonBuilder().create().fromJson(result,CalcListModel.class);
    }
}
