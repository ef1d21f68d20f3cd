/*
 * Has the same shape as the trade-password change but uses method changePassword: the mobile
 * number and the old and new passwords are posted as JSON, and the reply goes to a String
 * callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 更改登录密码
 */
public class ChangeLoginPwdApi {

	
	public static Call getChangePwd(String Mobile, String OldPW,  String NewPW, Callback<String> callback){

        MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "changePassword");
        params.put("MOBILE", Mobile);
        params.put("OLDPW", OldPW);
        // Only the method value differs from the body ChangeJYPwdApi sends, and the passwords are
        // sent unaltered.
        params.put("NEWPW", NewPW);
        String body = new Gson().toJson(params);
        
        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }
}
