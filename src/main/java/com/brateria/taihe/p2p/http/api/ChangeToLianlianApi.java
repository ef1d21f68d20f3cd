/*
 * Issues the cpTransaction request with no arguments besides method and delivers the reply as a
 * BankCardAuthenticModel, the same model the bank-card check returns.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 钱包更换连连支付
 */
public class ChangeToLianlianApi {
	
	public static Call change(Callback<BankCardAuthenticModel> callback){
		MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        // The body is exactly {"method":"cpTransaction"}, and nothing about the user or card is
        // added here.
        params.put("method", "cpTransaction");

        String body = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
	}

}
