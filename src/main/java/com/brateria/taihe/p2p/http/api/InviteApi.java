/*
 * Wraps two requests that take no arguments, inviteFriends and rewardsInfo. Each posts only its
 * method name as JSON and returns its own Call. The two methods share no state, can be called in
 * any order, and each builds its own Gson and body.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.InviteModel;
import com.brateria.taihe.p2p.http.model.InviteRewardModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class InviteApi {

    /**
     * The reply to this call is typed as InviteModel. The body is only method inviteFriends.
     */
    public static Call getInviteUrl(Callback<InviteModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, String> params = new HashMap<>();
        params.put("method", "inviteFriends");

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

    /**
     * Differs from getInviteUrl only in the method name and in the callback's model type,
     * InviteRewardModel.
     */
    public static Call getRewardInfo(Callback<InviteRewardModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, String> params = new HashMap<>();
        params.put("method", "rewardsInfo");

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }
}
