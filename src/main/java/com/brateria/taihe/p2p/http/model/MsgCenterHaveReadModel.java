/*
 * Parses a response that carries a single integer under the COUNT key.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class MsgCenterHaveReadModel implements BaseModel<MsgCenterHaveReadModel> {

    @Expose
    @SerializedName("COUNT")
    private int COUNT;

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    /**
     * Returns a new instance. COUNT is a primitive int, so a missing key leaves it at 0, and a
     * fractional or non-numeric value makes Gson throw.
     */
    @Override
    public MsgCenterHaveReadModel fromJson(String json) {

        return new GsonBuilder().create().fromJson(json, MsgCenterHaveReadModel.class);
    }

    @Override
    public String toJson(MsgCenterHaveReadModel information) {
        return null;
    }
}
