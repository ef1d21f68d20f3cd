/*
 * Posts getLimitsDescription with no parameters through the shared HttpHelper instance and returns
 * the Call, whose reply is typed as LimitsDescriptionModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.LimitsDescriptionModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class LimitsDescriptionApi {

    public static Call getLimitsDescription(Callback<LimitsDescriptionModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("method", "getLimitsDescription");
        // The serialized body has the single key method, so no caller input affects it.
        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
