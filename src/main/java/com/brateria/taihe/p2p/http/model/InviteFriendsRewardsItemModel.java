/*
 * Holds one reward row as three strings bound to the DESCRIPTION, REWARD and TIME keys, with
 * REWARD kept as raw text rather than a number. Gson fills it as an element of
 * InviteFriendsRewardsModel's DETAIL list.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteFriendsRewardsItemModel {

    @Expose
    @SerializedName("DESCRIPTION")
    private String DESCRIPTION;

    @Expose
    @SerializedName("REWARD")
    private String REWARD;

    @Expose
    @SerializedName("TIME")
    private String TIME;

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getREWARD() {
        return REWARD;
    }

    public String getTIME() {
        return TIME;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setREWARD(String REWARD) {
        this.REWARD = REWARD;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }
}
