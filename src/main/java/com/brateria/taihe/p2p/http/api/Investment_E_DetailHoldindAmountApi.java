/*
 * Requests a page of currentHoldingsList, with page size and page number supplied by the caller.
 * It returns the Call, whose reply is typed as Investment_E_DetailHoldindAmountListModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailHoldindAmountListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 颐丰当前持有
 */
public class Investment_E_DetailHoldindAmountApi {

    /**
     * As in Investment_E_DetailAllIncomeApi, size comes before number. The ints are boxed into the
     * Object map, so Gson writes them as JSON numbers, for example PAGESIZE 10 and PAGENUM 1.
     */
    public static Call geteEinvestmentDetailHoldindAmount(int PAGESIZE, int PAGENUM, Callback<Investment_E_DetailHoldindAmountListModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, Object> params = new HashMap<>();
        params.put("method", "currentHoldingsList");
        params.put("PAGESIZE", PAGESIZE);
        params.put("PAGENUM", PAGENUM);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
