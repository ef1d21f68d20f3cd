/*
 * Requests the list of earned revenue by posting {"method":"getRevenueList"} to the shared
 * endpoint; the response, typed as EarnsModel, reaches the caller through the callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.EarnsModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

public class EarnsApi {

    /***
     * 已赚收益详情界面
     */

    public static Call getRevenueList(Callback<EarnsModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "getRevenueList");

        String body = new Gson().toJson(params);

        // The utf-8 charset in the media type makes OkHttp encode the JSON string as UTF-8 bytes.
        RequestBody requestBody = RequestBody.create(JSON, body);
        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }
}
