/*
 * Requests the investmentList method with CODE 2 and passes the reply to a callback typed as
 * Investment_E_Model.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.Investment_E_Model;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class Investment_E_Api {

    public static Call getEInvestmentListApi(boolean isNoTietuo, Callback<Investment_E_Model> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        // Sends the same method and CODE as InvestmentListApi.getEquItem but without PAGENUM,
        // PAGESIZE, ORDERARGS or SORT, so the body carries only these two keys.
        Map<String, Object> params = new HashMap<>();
        params.put("method", "investmentList");
        params.put("CODE", 2);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
