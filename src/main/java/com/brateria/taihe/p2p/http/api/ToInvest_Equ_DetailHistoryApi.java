/*
 * Requests one page of the investment history for a claim item, posting equRecordList with the
 * item id and paging values to BASE_URL and parsing the reply as
 * ToInvest_Equ_DetailHistoryListModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.ToInvest_Equ_DetailHistoryListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import static com.brateria.taihe.p2p.http.api.Urls.BASE_URL;

/**
 * 债权详情页面 。历史投资记录的请求
 */
public class ToInvest_Equ_DetailHistoryApi {

    public static Call getToInvest_Equ_DetailHistoryList(String itemId, int pageNumber, int pageCount, Callback<ToInvest_Equ_DetailHistoryListModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<>();
        params.put("method", "equRecordList");
        // The itemId argument is written under the key STATUS, not ITEMID.
        params.put("STATUS", itemId);
        // pageNumber and pageCount stay Integers here, so they go out as JSON numbers such as 1
        // and 10, unlike the string page values in TCoinListApi.
        params.put("PAGENUM", pageNumber);
        params.put("PAGESIZE", pageCount);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }
}
