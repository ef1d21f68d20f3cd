package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;
import com.google.gson.l;

import java.util.List;

/**
 * Holds the DETAIL list and INVITEURL. Both stay null until set, so check DETAIL before iterating.
 */
public class InviteFriendsModel implements BaseModel<InviteFriendsModel> {

    @a
    @b(a = "DETAIL")
    private List<InviteFriendsItemModel> DETAIL;

    @a
    @b(a = "INVITEURL")
    private String INVITEURL;

    public List<InviteFriendsItemModel> getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(List<InviteFriendsItemModel> DETAIL) {
        this.DETAIL = DETAIL;
    }

    public String getInviteUrl() {
        return INVITEURL;
    }

    public void setInviteUrl(String INVITEURL) {
        this.INVITEURL = INVITEURL;
    }

    @Override
    public InviteFriendsModel fromJson(String json) {
        return new l().a().a(json, InviteFriendsModel.class);
    }

    @Override
    public String toJson(InviteFriendsModel information) {
        return null;
    }
}
