/*
 * Fetches the investment detail for one item by posting ITEMID and CODE under method
 * investmentDetail through HttpHelper.getInstance, and returns an InvestmentCreditorDetailModel to
 * the callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.InvestmentCreditorDetailModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

public class InvestItemCreditorDetailApi {
    public static Call getInvestItemDetail(String ITEMID, Callback<InvestmentCreditorDetailModel> callback){
        MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("method", "investmentDetail");
        params.put("ITEMID", ITEMID);
        // Because the map holds Objects, Gson writes CODE as the number 1 ("CODE":1), whereas
        // InvestItemDetailApi sends its code as a string such as "1".
        params.put("CODE", 1);

        String body = new Gson().toJson(params);

        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }
}
