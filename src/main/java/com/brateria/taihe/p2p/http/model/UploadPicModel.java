/*
 * Carries the avatar URL returned after an avatar upload; fromJson parses the server's JSON into a
 * new instance through Gson, and getAVATARURL exposes the result.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 上传头像实体
 * 
 */
public class UploadPicModel implements BaseModel<UploadPicModel> {


    @Expose
    @SerializedName("AVATARURL")
    private String AVATARURL;

    /**
     * @return the aVATARURL
     */
    public String getAVATARURL() {
        return AVATARURL;
    }

    /**
     * @param aVATARURL the aVATARURL to set
     */
    public void setAVATARURL(String aVATARURL) {
        AVATARURL = aVATARURL;
    }

    @Override
    public String toJson(UploadPicModel object) {
        return null;
    }

    /* 将json字符串转化为相应的对象 */
    @Override
    public UploadPicModel fromJson(String str) {
        final Gson g = new GsonBuilder().create();
        // Returns null for null input; an absent AVATARURL key leaves the field null.
        return g.fromJson(str, UploadPicModel.class);
    }
}
