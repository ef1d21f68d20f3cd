/*
 * Requests one page of the 天币 list filtered by a type string, posting TYPE, PAGENUM and PAGESIZE
 * with the method name to BASE_URL; the reply is parsed as TCoinListModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.TCoinListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import static com.brateria.taihe.p2p.http.api.Urls.BASE_URL;

public class TCoinListApi {
    //method	当前页	 (方式 "getRichCoinList")
    //TYPE	类型
    //PAGENUM	当前页	 (当前页页码)
    //PAGESIZE	每页条数	 (每页的条数)
    public static Call getTCoinList(String type, int pageNum, int pageSize, Callback<TCoinListModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("method", "getRichCoinList");
        params.put("TYPE", type);
        // The page number and size are appended to an empty string, so Gson writes them as JSON
        // strings; for example, pageNum 3 gives "3" rather than 3.
        params.put("PAGENUM", pageNum + "");
        params.put("PAGESIZE", pageSize + "");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstance();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }

}
