/*
 * Requests pages of userMessageList in two ways. getMsgCenterList lets the caller pick page
 * number, page size and ORDERARGS, while getOneMsg fixes them to page 1, size 1 and ORDERARGS 0.
 * Both use an Object map so the ints go out as JSON numbers, and both post through the shared
 * HttpHelper instance. The class also exposes three int constants with values 0, 1 and 2.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.MsgCenterListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class MsgCenterListApi {
    public static final int ALL = 0;
    public static final int UN_READ = 1;
    public static final int READ = 2;

    /**
     * 消息中心消息列表
     */


    public static Call getMsgCenterList(int PAGENUM, int PAGESIZE, int ORDERARGS, Callback<MsgCenterListModel> callback) {
        // The page number comes before the page size here, so getMsgCenterList(2, 15, 0, cb) sends
        // PAGENUM 2, PAGESIZE 15 and ORDERARGS 0.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, Object> params = new HashMap<>();
        params.put("method", "userMessageList");
        params.put("PAGENUM", PAGENUM);
        params.put("PAGESIZE", PAGESIZE);
        params.put("ORDERARGS", ORDERARGS);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

    /**
     * Sends the same body as getMsgCenterList(1, 1, 0, callback) and uses the same model type.
     */
    public static Call getOneMsg(Callback<MsgCenterListModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, Object> params = new HashMap<>();
        params.put("method", "userMessageList");
        params.put("PAGENUM", 1);
        params.put("PAGESIZE", 1);
        params.put("ORDERARGS", 0);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }
}
