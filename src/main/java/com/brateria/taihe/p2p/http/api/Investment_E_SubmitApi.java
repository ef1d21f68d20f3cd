/*
 * Posts a purchase request naming an item and an amount and returns the Call, whose reply is typed
 * as Investment_E_DetailSubmitModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailSubmitModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class Investment_E_SubmitApi {
    //颐丰提交

    public static Call purchase(String ITEMID, double INVESTMONEY, Callback<Investment_E_DetailSubmitModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, Object> params = new HashMap<>();
        params.put("method", "purchase");
        params.put("ITEMID", ITEMID);
        // INVESTMONEY is a double, so Gson writes it as a JSON number with a fraction:
        // purchase(id, 100, cb) sends 100.0, and 99.5 sends 99.5.
        params.put("INVESTMONEY", INVESTMONEY);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
