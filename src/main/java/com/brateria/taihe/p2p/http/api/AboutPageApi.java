/*
 * Requests the about-page content by posting a one-field JSON body to the shared client interface
 * endpoint and handing the reply to the caller's Callback, typed as AboutPageModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.AboutPageModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 关于页信息
 */
public class AboutPageApi {

    public static Call getAboutPage(Callback<AboutPageModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<>();
        // The method value alone picks the server action, so the body sent is exactly
        // {"method":"aboutTaihe"}.
        params.put("method", "aboutTaihe");

        String content = new Gson().toJson(params);
        RequestBody body = RequestBody.create(JSON, content);
        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", body, callback);
    }
}
