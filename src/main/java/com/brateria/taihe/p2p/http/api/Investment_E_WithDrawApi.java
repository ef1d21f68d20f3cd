/*
 * Posts an equRollout request with a type code, an amount, a bank branch, a province, a city and a
 * payment password. It returns the Call, whose reply is typed as BankCardAuthenticModel, the same
 * model that the pay call uses.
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
 * 颐丰取现
 */
public class Investment_E_WithDrawApi {


    public static Call eQuWithdraw(int TYPE, String MONEY, String BANKSUBBRANCH, String BANKPROVINCE, String BANKCITY, String PAYPWD, Callback<BankCardAuthenticModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        // TYPE is boxed and sent as a JSON number. MONEY is a String and is sent quoted exactly as
        // given, with no parsing or formatting here, so "100.00" stays "100.00".
        Map<String, Object> params = new HashMap<>();
        params.put("method", "equRollout");
        params.put("TYPE", TYPE);
        params.put("MONEY", MONEY);
        params.put("BANKSUBBRANCH", BANKSUBBRANCH);
        params.put("BANKPROVINCE", BANKPROVINCE);
        params.put("BANKCITY", BANKCITY);
        params.put("PAYPWD", PAYPWD);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
