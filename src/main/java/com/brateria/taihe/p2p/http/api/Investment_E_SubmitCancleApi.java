/*
 * Posts cancelPurchase for an item and an order and passes the reply to a callback typed as String
 * rather than a model class.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class Investment_E_SubmitCancleApi {
    //颐丰,取消订单

    public static Call canclePurchase(String ITEMID, String ORDERID, Callback<String> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, String> params = new HashMap<>();
        params.put("method", "cancelPurchase");
        params.put("ITEMID", ITEMID);
        // The ORDERID argument goes out under the key INVESTID, the same key that the pay and
        // assignment calls use.
        params.put("INVESTID", ORDERID);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
