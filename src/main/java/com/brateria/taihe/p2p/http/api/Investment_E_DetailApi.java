/*
 * Requests investmentDetail for one item, sending the caller's ITEMID together with a fixed CODE
 * of 2. The reply goes to a callback typed as Investment_E_DetailModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 颐丰的产品详情
 */
public class Investment_E_DetailApi {

    public static Call geteEinvestmentDetail(String ITEMID, Callback<Investment_E_DetailModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, Object> params = new HashMap<>();
        params.put("method", "investmentDetail");
        // ITEMID is written as a JSON string exactly as given.
        params.put("ITEMID", ITEMID);
        // CODE 2 is the same value that getEquItem and Investment_E_Api send with investmentList.
        params.put("CODE", 2);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
