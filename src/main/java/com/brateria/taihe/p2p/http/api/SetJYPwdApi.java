/*
 * Sets the trade password for the account named by a mobile number: MOBILE and NEWPW are posted as
 * JSON to BASE_URL and the reply goes back to a String callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import static com.brateria.taihe.p2p.http.api.Urls.BASE_URL;

/**
 * 设置交易密码
 */
public class SetJYPwdApi {

    public static Call getsetJyPwd(String mobile, String newpw, Callback<String> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<>();
        params.put("method", "setPayPassword");
        params.put("MOBILE", mobile);
        // The new password goes into the body exactly as passed in; no format rules are checked in
        // this method.
        params.put("NEWPW", newpw);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);
        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);

    }
}
