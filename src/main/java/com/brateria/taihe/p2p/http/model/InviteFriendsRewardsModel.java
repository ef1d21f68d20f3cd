/*
 * Parses the reward-list response with Gson; its only mapped content is the DETAIL array of
 * InviteFriendsRewardsItemModel rows.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.List;

public class InviteFriendsRewardsModel implements BaseModel<InviteFriendsRewardsModel> {

    @Expose
    @SerializedName("DETAIL")
    private List<InviteFriendsRewardsItemModel> DETAIL;

    public List<InviteFriendsRewardsItemModel> getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(List<InviteFriendsRewardsItemModel> DETAIL) {
        this.DETAIL = DETAIL;
    }

    /**
     * Returns a new instance rather than filling this one. A response without DETAIL yields a null
     * list, so callers check for null before iterating.
     */
    @Override
    public InviteFriendsRewardsModel fromJson(String json) {

        return new GsonBuilder().create().fromJson(json, InviteFriendsRewardsModel.class);
    }

    @Override
    public String toJson(InviteFriendsRewardsModel information) {
        return null;
    }
}
