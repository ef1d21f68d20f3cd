/*
 * Loads 天币 account information by posting only the method name to BASE_URL; the reply is parsed as
 * TCoinInfoModel. The paged list is requested separately through TCoinListApi.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.TCoinInfoModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import static com.brateria.taihe.p2p.http.api.Urls.BASE_URL;

/**
 * 天币购物流程之里面的列表之外
 */
public class TCoinApi {

    public static Call getTCoinInfo(Callback<TCoinInfoModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Map<String, Object> params = new HashMap<>();
        // The request has no parameters, so the same JSON is sent every time.
        params.put("method", "getRichCoinInfo");


        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }
}
