/*
 * Logs a user in by posting the user name and password under USERNAME and USERPWD with method
 * login to BASE_URL; the reply is parsed as UserLoginModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.UserLoginModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import static com.brateria.taihe.p2p.http.api.Urls.BASE_URL;

/**
 * 用户登录接口
 */
public class UserLoginApi {

    public static Call getUserLogin(String userName, String pwd, String sign, Callback<UserLoginModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("method", "login");
        params.put("USERNAME", userName);
        params.put("USERPWD", pwd);
        Gson gson = new Gson();
        // A new Gson is built on each call and turns the map into one flat JSON object with three
        // string fields.
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }
}
