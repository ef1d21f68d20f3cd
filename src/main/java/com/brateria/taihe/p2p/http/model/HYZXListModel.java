/*
 * Parses one page of the news list: fromJson maps "INDUSTRYNEWSLIST" to HYZXListItemModel rows and
 * the four paging counters to ints. Callers read the rows through getlist and the counters through
 * the camel-case getters.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * 行业资讯 列表
 */
public class HYZXListModel implements BaseModel<HYZXListModel> {

    //javabean里用@a和@b注解来将对应的json里的key与自己定义的javabean里的名字进行对应，然后GSON就会根据javabean的结构自动反序列化
    @Expose
    @SerializedName("TOTALPAGE")
    private int TOTALPAGE;
    /**
     * There is no initial value, so a page without an "INDUSTRYNEWSLIST" key leaves getlist
     * returning null instead of an empty list.
     */
    @Expose
    @SerializedName("INDUSTRYNEWSLIST")
    private List<HYZXListItemModel> INDUSTRYNEWSLIST;
    @Expose
    @SerializedName("CURRENTPAGE")
    private int CURRENTPAGE;
    @Expose
    @SerializedName("CURRENTRECORD")
    private int CURRENTRECORD;
    /**
     * The four counters are primitive ints, so any absent counter reads back as 0, and they are
     * stored as sent with no checks between them.
     */
    @Expose
    @SerializedName("TOTALRECORD")
    private int TOTALRECORD;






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

    public List<HYZXListItemModel> getlist() {
        return INDUSTRYNEWSLIST;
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

    public void setlist(List<HYZXListItemModel> INDUSTRYNEWSLIST) {
        this.INDUSTRYNEWSLIST = INDUSTRYNEWSLIST;
    }

    @Override
    public String toJson(HYZXListModel hyzxListModel) {
        return null;
    }

    @Override
    public HYZXListModel fromJson(String result) {
        return new GsonBuilder().create().fromJson(result, HYZXListModel.class);
    }
}
