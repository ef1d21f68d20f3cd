package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * Same shape as InviteFriendsItemModel, with REWARD in place of USERNAME. All three values are
 * Strings, REWARD included.
 */
public class InviteFriendsRewardsItemModel {

    @a
    @b(a = "DESCRIPTION")
    private String DESCRIPTION;

    @a
    @b(a = "REWARD")
    private String REWARD;

    @a
    @b(a = "TIME")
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
