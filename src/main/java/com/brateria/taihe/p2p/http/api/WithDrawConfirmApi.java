/*
 * Confirms a withdrawal by posting the amount, bank branch, province, city and trade password with
 * method confirmWithdrawals to BASE_URL; the reply is parsed as BankCardAuthenticModel.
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
 * 提现确认流程的页面
 */
public class WithDrawConfirmApi {

    public static Call confirmWithDrawSumbit(String money,String yanghang,String shengfen,String city,String password,Callback<BankCardAuthenticModel> callback){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Map<String, Object> params = new HashMap<>();
        params.put("method", "confirmWithdrawals");
        // money arrives as text and is sent unchanged, unlike RechargeConfirmApi, which builds the
        // amount string from a double.
        params.put("WITHDRAWAMOUNT", money);
        // The five String parameters share one type, so their order at the call site alone decides
        // which key each value lands under.
        params.put("BANKSUBBRANCH", yanghang);
        params.put("BANKPROVINCE", shengfen);
        params.put("BANKCITY",city);
        params.put("PAYPWD",password);


        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }
}
