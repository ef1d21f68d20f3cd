/*
 * Fetches whatever list the server returns for method calculatorList by posting a one-key JSON
 * body, then passes the result, typed as CalcListModel, to the callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.CalcListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 收益计算器利率提示信息
 */
public class CalculatorApi {


    public static Call getCalculatorRateinfo(Callback<CalcListModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<>();
        params.put("method", "calculatorList");

        String content = new Gson().toJson(params);
        // The media type, map and body are built fresh on each call, so nothing is shared between
        // calls.
        RequestBody body = RequestBody.create(JSON, content);
        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do",body,callback);

    }

}
