/*
 * Parses one page of a paged fund-flow response. fromJson fills the "DETAIL" rows as
 * FundListItemModel objects and sets four int counters, TOTALRECORD, CURRENTRECORD, CURRENTPAGE
 * and TOTALPAGE, exactly as the server sends them.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

public class FundListModel implements BaseModel<FundListModel> {

    /**
     * Exposed through getTransList and setTransList rather than a DETAIL-named accessor; with no
     * initial value it is null when the key is absent.
     */
    @Expose
    @SerializedName("DETAIL")
    private List<FundListItemModel> DETAIL;
    @Expose
    @SerializedName("TOTALRECORD")
    private int TOTALRECORD;
    @Expose
    @SerializedName("CURRENTRECORD")
    private int CURRENTRECORD;
    @Expose
    @SerializedName("CURRENTPAGE")
    private int CURRENTPAGE;
    /**
     * Every counter is stored as sent, and absent keys leave 0; nothing here checks that
     * CURRENTPAGE does not exceed TOTALPAGE or that the list length matches CURRENTRECORD.
     */
    @Expose
    @SerializedName("TOTALPAGE")
    private int TOTALPAGE;


    public int getCurrentPage() {
        return CURRENTPAGE;
    }

    public int getCurrentRecord() {
        return CURRENTRECORD;
    }

    public int getTotalPage() {
        return TOTALPAGE;
    }

    public int getTotalRecord() {
        return TOTALRECORD;
    }

    public List<FundListItemModel> getTransList() {
        return DETAIL;
    }

    public void setCurrentPage(int CURRENTPAGE) {
        this.CURRENTPAGE = CURRENTPAGE;
    }

    public void setCurrentRecord(int CURRENTRECORD) {
        this.CURRENTRECORD = CURRENTRECORD;
    }

    public void setTotalPage(int TOTALPAGE) {
        this.TOTALPAGE = TOTALPAGE;
    }

    public void setTotalRecord(int TOTALRECORD) {
        this.TOTALRECORD = TOTALRECORD;
    }

    public void setTransList(List<FundListItemModel> DETAIL) {
        this.DETAIL = DETAIL;
    }

    @Override
    public String toJson(FundListModel fundListModel) {
        return null;
    }

    @Override
    public FundListModel fromJson(String result) {
        return new GsonBuilder().create().fromJson(result,FundListModel.class);
    }
}
