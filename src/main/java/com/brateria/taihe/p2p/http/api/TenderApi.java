/*
 * Places investments and fetches repeat-investment info. tender, tenderLezhuan and tenderTx each
 * send an item id and an amount under ITEMID and INVEST through the long-time helper. tender and
 * tenderLezhuan share the method name tender and differ by the CODE flag and by how the amount is
 * encoded; tenderTx uses its own method name. getTenderRepeatInfo posts the same reTender body as
 * TenderRepeatApi.reTender, but through the long-time helper and with a different reply model.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.Investment_Zhaiquan_DetailSubmitModel;
import com.brateria.taihe.p2p.http.model.TenderModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

import static com.brateria.taihe.p2p.http.api.Urls.BASE_URL;

public class TenderApi {
    /**
     * 投资标的
     * @param itemId 标的Id
     * @param invest 投资金额
     * @param callback
     * @return
     */
    public static Call tender(String itemId, double invest, Callback<TenderModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<>();
        params.put("method", "tender");
        params.put("ITEMID", itemId);
        // The amount is sent as text through Double.toString, so 500 becomes "500.0", and amounts
        // of ten million or more switch to exponent form such as "1.0E7".
        params.put("INVEST", invest + "");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstanceLongTime();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }

    /**
     * 投资乐转标的
     * @param itemId 标的Id
     * @param invest 投资金额
     * @param callback
     * @return
     */
    public static Call tenderLezhuan(String itemId, double invest, Callback<TenderModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<>();
        params.put("method", "tender");
        params.put("ITEMID", itemId);
        // Here the Double goes in unchanged, so Gson writes a JSON number such as 500.0 instead of
        // the string that tender sends.
        params.put("INVEST", invest);
        // CODE 1 is what sets this request apart from tender, which sends no CODE.
        params.put("CODE", 1);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstanceLongTime();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }
    /**
     * 天天盈 投资标的
     * @param itemId 标的Id
     * @param invest 投资金额
     * @param callback
     * @return
     */
    public static Call tenderTx(String itemId, double invest, Callback<TenderModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<>();
        params.put("method", "tenderTx");
        params.put("ITEMID", itemId);
        params.put("INVEST", invest + "");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstanceLongTime();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }

    public static Call getTenderRepeatInfo(String tender_usercoins, Callback<Investment_Zhaiquan_DetailSubmitModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap<>();
        params.put("method", "reTender");
        // tender_usercoins is sent under the key INVESTID.
        params.put("INVESTID", tender_usercoins);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpHelper httpHelper = HttpHelper.getInstanceLongTime();
        return httpHelper.post(BASE_URL, requestBody, callback);
    }

}
