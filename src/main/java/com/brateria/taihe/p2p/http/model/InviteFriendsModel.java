/*
 * Parses the invite-friends response with Gson into a list of InviteFriendsItemModel rows under
 * DETAIL and a link string under INVITEURL.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

public class InviteFriendsModel implements BaseModel<InviteFriendsModel> {

    @Expose
    @SerializedName("DETAIL")
    private List<InviteFriendsItemModel> DETAIL;

    @Expose
    @SerializedName("INVITEURL")
    private String INVITEURL;

    public List<InviteFriendsItemModel> getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(List<InviteFriendsItemModel> DETAIL) {
        this.DETAIL = DETAIL;
    }

    /**
     * The accessor pair uses the name InviteUrl, while the field and the JSON key stay INVITEURL.
     * Renaming the accessors does not change which key is read.
     */
    public String getInviteUrl() {
        return INVITEURL;
    }

    public void setInviteUrl(String INVITEURL) {
        this.INVITEURL = INVITEURL;
    }

    /**
     * Returns a new object. DETAIL is null, not empty, when the JSON has no DETAIL key.
     */
    @Override
    public InviteFriendsModel fromJson(String json) {
        return new GsonBuilder().create().fromJson(json, InviteFriendsModel.class);
    }

    @Override
    public String toJson(InviteFriendsModel information) {
        return null;
    }
}
