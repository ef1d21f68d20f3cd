/*
 * Fetches the details needed to invest again from an earlier investment: reTender and reTenderTx
 * each send one id under INVESTID and differ only in the method name the server dispatches on.
 * Both post through the plain getInstance helper and deliver the reply parsed as TenderModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.TenderModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import static com.brateria.taihe.p2p.http.api.Urls.BASE_URL;

/**
 * 获取重复投标详情信息
 */
public class TenderRepeatApi {
    /**
     * 获取重复投标详情信息
     * @param USERCOINID
     * @param callback
     * @return
     */
    public static Call reTender(String USERCOINID, Callback<TenderModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("method", "reTender");
        // The argument named USERCOINID is written under the key INVESTID.
        params.put("INVESTID", USERCOINID);
        Gson gson = new Gson();
        String json = gson.toJson(params);

        RequestBody requestBody = RequestBody.create(JSON, json);

        // TenderApi.getTenderRepeatInfo posts this same reTender body, but it uses
        // getInstanceLongTime, while this call uses getInstance.
        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }


    /**
     * 获天数三重复投标详情信息
     * @param USERCOINID
     * @param callback
     * @return
     */
    public static Call reTenderTx(String USERCOINID, Callback<TenderModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<String, Object>();
        // This method name is the only part that changes from reTender; the id key and the helper
        // stay the same.
        params.put("method", "reTenderTx");
        params.put("INVESTID", USERCOINID);
        Gson gson = new Gson();
        String json = gson.toJson(params);

        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }

}
