/*
 * Posts the mobile number with the old and new trade passwords under method changePayPassword,
 * serialised by Gson, and returns the raw reply to a String callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 更改交易密码
 */
public class ChangeJYPwdApi {

	
	public static Call getChangePwd(String Mobile, String OldPW,  String NewPW, Callback<String> callback){

        MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "changePayPassword");
        params.put("MOBILE", Mobile);
        params.put("OLDPW", OldPW);
        // Both passwords are put into the JSON exactly as passed, and no hashing or validation is
        // done here.
        params.put("NEWPW", NewPW);
        String body = new Gson().toJson(params);
        
        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }
}
