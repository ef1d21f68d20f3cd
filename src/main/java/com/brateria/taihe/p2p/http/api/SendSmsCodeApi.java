/*
 * Asks the server to send an SMS verification code to a mobile number, with MESSAGETYPE telling
 * which kind of message it is; the reply arrives as a raw String.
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
 * 获取验证码
 */
public class SendSmsCodeApi {

    public static Call getSendSmsCode(String mobile, String messageType, Callback<String> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<>();
        params.put("method", "sendMessageIdentify");
        params.put("MOBILE", mobile);
        params.put("MESSAGETYPE", messageType);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);
        // Uses the plain getInstance helper, not the long-time one used by the payment and tender
        // calls.
        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }
}
