/*
 * Lists the user's bound bank cards by posting {"method":"getBindBankCards"} to the shared
 * endpoint and handing the reply, typed as BankCardsQueryModel, to the callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.BankCardsQueryModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

public class BankCardQueryApi {

	public static Call getBindBankCards(Callback<BankCardsQueryModel> callback) {
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");

		HashMap<String, String> params = new HashMap<String, String>();
		// No user identifier is added to the body, so the account being queried is not chosen by
		// anything in this request.
		params.put("method", "getBindBankCards");

		String body =new Gson().toJson(params);
		RequestBody requestBody = RequestBody.create(JSON, body);

		return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
	}
}
