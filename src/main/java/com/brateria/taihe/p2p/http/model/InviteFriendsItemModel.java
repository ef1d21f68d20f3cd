/*
 * Holds one row of the invite-friends list as three strings bound to the DESCRIPTION, TIME and
 * USERNAME keys. It has no parsing method of its own; Gson fills it as an element of
 * InviteFriendsModel's DETAIL list, and a key missing from a row leaves that field null.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteFriendsItemModel {

    @Expose
    @SerializedName("DESCRIPTION")
    private String DESCRIPTION;

    @Expose
    @SerializedName("TIME")
    private String TIME;

    @Expose
    @SerializedName("USERNAME")
    private String USERNAME;

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getTIME() {
        return TIME;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }
}
