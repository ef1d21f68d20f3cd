/*
 * Asks for equRolloutInfo with nothing beyond the method name and hands the reply to a callback
 * typed as WithDrawDetailModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.WithDrawDetailModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 颐丰转出详情
 */
public class Investment_E_DetailWithDrawFragmentApi {

    public static Call getWithDrawDeatil(Callback<WithDrawDetailModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        // A String-valued map is enough because the method name is the only entry, so the body is
        // just method equRolloutInfo.
        Map<String, String> params = new HashMap<>();
        params.put("method", "equRolloutInfo");
        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }
}
