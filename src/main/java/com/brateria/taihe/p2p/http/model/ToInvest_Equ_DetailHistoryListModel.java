/*
 * Holds one page of the detail-history list as the server returns it: page and record counters
 * plus a DETAIL list of item models. fromJson parses a JSON string with Gson into a new instance,
 * and callers then read the counters and items through the getters. Keys missing from the JSON
 * leave the int counters at 0 and the list null.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 标的详情-历史记录列表实体
 * 
 */
public class ToInvest_Equ_DetailHistoryListModel
    implements BaseModel<ToInvest_Equ_DetailHistoryListModel> {

    @Expose
    @SerializedName("CURRENTPAGE")
    private int CURRENTPAGE;

    @Expose
    @SerializedName("CURRENTRECORD")
    private int CURRENTRECORD;

    @Expose
    @SerializedName("DETAIL")
    private List<ToInvest_Equ_DetailHistoryListItemModel> DETAIL;

    @Expose
    @SerializedName("TOTALPAGE")
    private int TOTALPAGE;

    @Expose
    @SerializedName("TOTALRECORD")
    private int TOTALRECORD;

    /* 将json字符串转化为相应的对象 */
    @Override
    public ToInvest_Equ_DetailHistoryListModel fromJson(String str) {
        // The builder does not call excludeFieldsWithoutExposeAnnotation, so the @Expose marks
        // have no effect here and every non-transient field is mapped by its @SerializedName key.
        final Gson g = new GsonBuilder().create();
        // Returns a new object and leaves this instance untouched; a null string yields null and
        // malformed JSON throws JsonSyntaxException.
        return g.fromJson(str, ToInvest_Equ_DetailHistoryListModel.class);
    }

    public int getCurrentPage() {
        return CURRENTPAGE;
    }

    public int getCurrentRecord() {
        return CURRENTRECORD;
    }

    public List<ToInvest_Equ_DetailHistoryListItemModel> getItemList() {
        return DETAIL;
    }

    public int getTotalPage() {
        return TOTALPAGE;
    }

    public int getTotalRecord() {
        return TOTALRECORD;
    }

    public void setCurrentPage(int cURRENTPAGE) {
        CURRENTPAGE = cURRENTPAGE;
    }

    public void setCurrentRecord(int cURRENTRECORD) {
        CURRENTRECORD = cURRENTRECORD;
    }

    public void setItemList(List<ToInvest_Equ_DetailHistoryListItemModel> dETAIL) {
        DETAIL = dETAIL;
    }

    public void setTotalPage(int tOTALPAGE) {
        TOTALPAGE = tOTALPAGE;
    }

    public void setTotalRecord(int tOTALRECORD) {
        TOTALRECORD = tOTALRECORD;
    }

    @Override
    public String toJson(ToInvest_Equ_DetailHistoryListModel object) {
        return null;
    }
}
