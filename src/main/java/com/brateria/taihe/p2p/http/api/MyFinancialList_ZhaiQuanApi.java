/*
 * Posts getCreditorOutList for a caller-chosen page and size, with STATE fixed at 0. It returns
 * the Call, whose reply is typed as MyFinancialListModel_ZhaiQuan.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.MyFinancialListModel_ZhaiQuan;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的－理财－债权列表
 */
public class MyFinancialList_ZhaiQuanApi {

    public static Call getMyFinancialList_ZhaiQuanList(int PAGENUM, int PAGESIZE, Callback<MyFinancialListModel_ZhaiQuan> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("method", "getCreditorOutList");
        params.put("PAGENUM", PAGENUM);
        params.put("PAGESIZE", PAGESIZE);
        // Unlike in MyFinancialListApi, STATE is not a parameter here and is sent as the JSON
        // number 0 rather than a string. The paging ints are also sent as numbers.
        params.put("STATE", 0);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
