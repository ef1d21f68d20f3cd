/*
 * Posts getLoanOutList with a caller-chosen page number, page size and STATE, and returns the
 * Call, whose reply is typed as MyFinancialListModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.MyFinancialListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class MyFinancialListApi {

    public static Call getMyFinancialList(int PAGENUM, int PAGESIZE, int state, Callback<MyFinancialListModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, String> params = new HashMap<>();
        params.put("method", "getLoanOutList");
        // Each int is turned into text before it is put in the map, so Gson writes quoted values.
        // PAGENUM 3 goes out as "3", unlike the numeric PAGENUM that the other requests send.
        params.put("PAGENUM", PAGENUM + "");
        params.put("PAGESIZE", PAGESIZE + "");
        params.put("STATE", state + "");

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
