/*
 * Posts the mobile number, message type, sign and new trade password under method
 * messageFindPayPassword, serialised by Gson, and passes the raw reply to a String callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 忘记交易密码
 */
public class FoundJYPwdApi {
	
	public static Call getFoundJYPwd(String Mobile, String MessageType , String Sign, String PayPsw, Callback<String> callback){
	        MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("method", "messageFindPayPassword");
	        params.put("MOBILE", Mobile);
	        params.put("MESSAGETYPE", MessageType);
	        params.put("SIGN", Sign);
	        // Apart from the method value, the PAYPSWD key is what separates this body from the
	        // login-password reset, which uses LOGINPSWD.
	        params.put("PAYPSWD", PayPsw);

	        String body = new Gson().toJson(params);
	        RequestBody requestBody = RequestBody.create(JSON, body);

	        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
	    }
}
