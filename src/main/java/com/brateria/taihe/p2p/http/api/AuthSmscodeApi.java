/*
 * Builds the authMobile request from three caller strings, serialises it with Gson and posts it to
 * the shared endpoint, passing the raw reply to a String callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 忘记密码和忘记交易密码验证短信码
 */
public class AuthSmscodeApi {


    /**
     *
     * @param Mobile 手机号
     * @param messageType 短信类型
     * @param Sign 验证码标识
     */
    public static Call getAuthSmscode(String Mobile, String messageType, String Sign, Callback<String> callback){
        MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "authMobile");
        params.put("MOBILE", Mobile);
        params.put("MESSAGETYPE", messageType);
        // Keys are sent in upper case (MOBILE, MESSAGETYPE, SIGN) whatever the parameter names
        // are, and a null argument leaves its key out of the JSON.
        params.put("SIGN", Sign);

        String body = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }
}
