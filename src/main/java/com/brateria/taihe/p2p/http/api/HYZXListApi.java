/*
 * Loads industry news one page at a time by posting the page size and number under method
 * listIndustryNews, then hands the page to the callback as an HYZXListModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.HYZXListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

/**
 * 行业资讯
 */
public class HYZXListApi {
    /**
     * The arguments come in the order size then number, the reverse of FundListApi.getFundlist, so
     * swapped arguments still compile but request the wrong page.
     */
    public static Call getHYZXList(int PageSize, int PageNum, Callback<HYZXListModel> callback){
        MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "listIndustryNews");
        params.put("PAGESIZE", ""+PageSize);
        // Both ints are stringified, so a PageNum of 1 is sent as "1".
        params.put("PAGENUM", ""+PageNum);

        String body = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }

}
