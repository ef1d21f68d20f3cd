/*
 * Resets the login password by sending the phone number, message type, sign and new password as
 * JSON under method messageFindPassword. The raw reply comes back through a String callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 重置账户登录密码
 */
public class FoundLoginPwdApi {

    /**
     * @param Mobile      手机号
     * @param MessageType 短信类型
     * @param Sign        验证码标识
     * @param LoginPsw    登录密码
     */
    public static Call getFoundPwd(String Mobile, String MessageType, String Sign, String LoginPsw, Callback<String> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "messageFindPassword");
        params.put("MOBILE", Mobile);
        params.put("MESSAGETYPE", MessageType);
        params.put("SIGN", Sign);
        // Keys are upper case on the wire, so Mobile becomes MOBILE, and a null argument is
        // dropped from the JSON by Gson's default null handling.
        params.put("LOGINPSWD", LoginPsw);

        String body = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }
}
