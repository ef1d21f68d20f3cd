/*
 * Queries the latest released client version by posting {"method":"clientVersionInfoQuery"}. The
 * reply is parsed as a VersionInfoModel for the callback, and any comparison with the installed
 * version is left to the caller.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.VersionInfoModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

public class CheckVersionApi {

    /***
     * 获取最新发行版本的版本号
     */
    public static Call getServerVersionInfo(Callback<VersionInfoModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "clientVersionInfoQuery");

        String body = new Gson().toJson(params);
        // No local version field is sent, unlike the fixed VERSION that AccountInfoIcon adds.
        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }
}
