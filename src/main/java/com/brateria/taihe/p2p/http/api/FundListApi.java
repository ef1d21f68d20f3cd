/*
 * Pages through fund transactions by posting the page number, page size and type under method
 * getFundTransList; each page arrives in the callback as a FundListModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.FundListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

public class FundListApi {

    public static Call getFundlist(int PageNum, int PageSize, int TYPE, Callback<FundListModel> callback){
        MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "getFundTransList");
        params.put("PAGENUM", ""+PageNum);
        params.put("PAGESIZE", ""+PageSize);
        // The ints are sent as JSON strings, so PageNum 2, PageSize 10 and TYPE 0 give
        // "PAGENUM":"2","PAGESIZE":"10","TYPE":"0". No range check is made, so zero or negative
        // values go through unchanged.
        params.put("TYPE", ""+TYPE);
        String body = new Gson().toJson(params);
        
        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do",requestBody, callback);
    }

}
