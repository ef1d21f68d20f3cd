/*
 * Parses a single news-detail response into five strings, the creation time, content, creator,
 * name and URL, which callers read through the getters after fromJson returns.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class HYZXDetalisModel implements BaseModel<HYZXDetalisModel>{

    @Override
    public String toJson(HYZXDetalisModel hyzxListModel) {
        return null;
    }

    public  String getCreatedTime() {
        return CreatedTime;
    }

    public String getNewsContent() {
        return NewsContent;
    }

    public String getNewsCreator() {
        return NewsCreator;
    }

    public String getNewsName() {
        return NewsName;
    }

    public String getNewsURL() {
        return NewsURL;
    }

    public  void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public void setNewsContent(String NewsContent) {
        this.NewsContent = NewsContent;
    }

    public void setNewsCreator(String NewsCreator) {
        this.NewsCreator = NewsCreator;
    }

    public void setNewsName(String NewsName) {
        this.NewsName = NewsName;
    }

    public void setNewsURL(String NewsURL) {
        this.NewsURL = NewsURL;
    }

    @Expose
    @SerializedName("CREATEDTIME")
    private  String CreatedTime;

    /**
     * Stored exactly as received, with no trimming or decoding in this class.
     */
    @Expose
    @SerializedName("NEWSCONTENT")
    private String NewsContent;
    @Expose
    @SerializedName("NEWSCREATOR")
    private String NewsCreator;
    @Expose
    @SerializedName("NEWSNAME")
    private String NewsName;
    @Expose
    @SerializedName("NEWSURL")
    private String NewsURL;






    /**
     * Returns null for null or empty input, and throws JsonSyntaxException when the text is not
     * valid JSON for this shape.
     */
    @Override
    public HYZXDetalisModel fromJson(String result) {
        return new GsonBuilder().create().fromJson(result,HYZXDetalisModel.class);
    }
}
