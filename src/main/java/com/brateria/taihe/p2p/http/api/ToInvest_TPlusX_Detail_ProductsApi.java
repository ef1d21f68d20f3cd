/*
 * Requests one page of investment records for an item, posting getCreatConstituteList with
 * PAGENUM, PAGESIZE and ITEMID to BASE_URL and parsing the reply as
 * ToInvest_TPlusX_Detail_ProductsListModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.ToInvest_TPlusX_Detail_ProductsListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import static com.brateria.taihe.p2p.http.api.Urls.BASE_URL;

/**
 * 天大的投资记录
 */
public class ToInvest_TPlusX_Detail_ProductsApi {

    public static Call getToInvest_TPlusX_Detail_ProductsList(int pageNum, int pageSize,String code, Callback<ToInvest_TPlusX_Detail_ProductsListModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Map<String, Object> params = new HashMap<>();
        params.put("method", "getCreatConstituteList");
        // The page values are concatenated to text, so pageNum 2 and pageSize 20 are sent as "2"
        // and "20".
        params.put("PAGENUM", pageNum + "");
        params.put("PAGESIZE", pageSize + "");
        // The code argument supplies ITEMID; the argument order is page number, page size, then
        // code.
        params.put("ITEMID", code);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }
}
