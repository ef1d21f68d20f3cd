/*
 * Posts a single getLoanTypeList request that has no other parameters. It returns the OkHttp Call,
 * and the reply is typed as InvestmentTypeCountModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.InvestmentTypeCountModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 投资类型数量的接口
 */
public class InvestmentTypeCountApi {

    public static Call getLoanList(Callback<InvestmentTypeCountModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("method", "getLoanTypeList");

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        // Uses HttpHelper.getInstance, not the getInstanceLongTime helper that InvestmentListApi
        // uses for its list pages.
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
