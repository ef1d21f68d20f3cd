/*
 * Checks a bank card against a holder's name and ID number by posting all three under method
 * authenticName. The outcome is delivered to the callback as a BankCardAuthenticModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/******
 * 绑定银行卡时认证请求接口
 ******/

public class BankCardAuthenticApi {

	public static Call bankCardAuthentic(String name, String idcard, String bankcard,
											Callback<BankCardAuthenticModel> callback) {
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", "authenticName");
		params.put("NAME", name);
		params.put("IDCARD", idcard);
		// The three caller strings go in as given, with no trimming or format checks, and Gson's
		// default settings leave a null one out of the JSON.
		params.put("BANKCARD", bankcard);
		
		String body =new Gson().toJson(params);
		RequestBody requestBody = RequestBody.create(JSON, body);

		return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
		
	}
}
