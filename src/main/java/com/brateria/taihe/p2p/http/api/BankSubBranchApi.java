/*
 * Searches bank sub-branches by province, city and branch text, posting them as JSON under method
 * getBankSubbranch; the reply is read into a ProvinceAndCityModel and passed to the callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.ProvinceAndCityModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/***
 *  获取银行支行
 */
public class BankSubBranchApi {

	public static Call getBankSubBranch(String province,String city,String branch,
			Callback<ProvinceAndCityModel> callback) {
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", "getBankSubbranch");
		params.put("BANKPROVINCE", province);
		params.put("BANKCITY", city);
		// The parameters map to BANKPROVINCE, BANKCITY and BANKSUBBRANCH, and passing null for one
		// omits that key rather than sending an empty value.
		params.put("BANKSUBBRANCH", branch);

		String body =new Gson().toJson(params);
		RequestBody requestBody = RequestBody.create(JSON, body);

		return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
	}
}
