package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

public class InviteFriendsItemModel {

    @a
    @b(a = "DESCRIPTION")
    private String DESCRIPTION;

    @a
    @b(a = "TIME")
    private String TIME;

    @a
    @b(a = "USERNAME")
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
