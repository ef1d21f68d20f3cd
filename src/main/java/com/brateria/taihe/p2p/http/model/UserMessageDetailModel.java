/*
 * Holds the CONTENT text of one user message; fromJson turns the server's JSON into a new instance
 * with Gson.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户消息详情实体
 * 
 */
public class UserMessageDetailModel implements BaseModel<UserMessageDetailModel> {

    @Expose
    @SerializedName("CONTENT")
    private String CONTENT;

    @Override
    public UserMessageDetailModel fromJson(String str) {
        final Gson g = new GsonBuilder().create();
        // The receiver is not changed; the parsed object is a separate instance.
        return g.fromJson(str, UserMessageDetailModel.class);
    }

    @Override
    public String toJson(UserMessageDetailModel object) {
        return null;
    }
}
