/*
 * Sends an equPay request carrying INVESTID, ITEMID, an integer PAYTYPE and PAYPWD. It returns the
 * Call, whose reply is typed as BankCardAuthenticModel.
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

/**
 * 颐丰支付
 */
public class Investment_E_PayApi {


    public static Call payNow(String INVESTID, String ITEMID, int PAYTYPE, String PAYPWD, Callback<BankCardAuthenticModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        // Object values let PAYTYPE go out as a JSON number, while the three String arguments go
        // out as JSON strings. All values are sent exactly as the caller passes them, PAYPWD
        // included.
        Map<String, Object> params = new HashMap<>();
        params.put("method", "equPay");
        params.put("INVESTID", INVESTID);
        params.put("ITEMID", ITEMID);
        params.put("PAYTYPE", PAYTYPE);
        params.put("PAYPWD", PAYPWD);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
