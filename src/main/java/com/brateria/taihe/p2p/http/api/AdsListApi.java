/*
 * Loads the advert list by posting {"method":"advertListQuery"} as UTF-8 JSON to the shared
 * endpoint, with the response handed to a Callback of AdsInfoModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.AdsInfoModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 获取广告列表
 */
public class AdsListApi {

    public static Call getAdsList(boolean isDethmarket, Callback<AdsInfoModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<>();
        params.put("method", "advertListQuery");

        // Gson turns the map into a JSON object; with a single entry, the output does not depend
        // on HashMap ordering.
        String content = new Gson().toJson(params);
        RequestBody body = RequestBody.create(JSON, content);
        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do",body, callback);
    }

}
