/*
 * Sends the payment step for an investment record: both methods put the record id, the 天币 amount
 * and the trade password into a map, serialize it to JSON with Gson and post it to BASE_URL
 * through the helper from getInstanceLongTime, returning that Call.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import static com.brateria.taihe.p2p.http.api.Urls.BASE_URL;

/**
 * 开始支付
 */
public class PaymentForTenderApi {
    //method	支付   	 	    ("payment")
    //INVESTID	投资记录ID	    (INVESTID)
    //USEDTB	实际使用天币金额(USEDTB)
    //PAYPWD	交易密码	    (PAYPWD)

    public static Call payNow(String investId, int usedTB, String paypwd, Callback<BankCardAuthenticModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<>();
        params.put("method", "payment");
        params.put("INVESTID", investId);
        // usedTB is boxed as an Integer, so Gson writes a JSON number, for example 20 rather than
        // "20".
        params.put("USEDTB", usedTB);
        params.put("PAYPWD", paypwd);

        // A HashMap keeps no key order, so the fields in the JSON text need not appear in the
        // order they were put.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstanceLongTime();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }
    // 天天盈支付
    public static Call payNowTx(String investId, int usedTB, String paypwd, Callback<BankCardAuthenticModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<>();
        // This method name is the only difference from payNow; the server picks the flow from it.
        params.put("method", "paymentTx");
        params.put("INVESTID", investId);
        params.put("USEDTB", usedTB);
        params.put("PAYPWD", paypwd);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstanceLongTime();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }
}
