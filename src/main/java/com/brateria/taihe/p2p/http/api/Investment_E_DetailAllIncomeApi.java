/*
 * Fetches one page of equIncomeList results, with the caller choosing both page size and page
 * number. The JSON body is posted through the shared HttpHelper instance.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailAllIncomeListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class Investment_E_DetailAllIncomeApi {


    /**
     * The size comes before the number here, the reverse of MsgCenterListApi and
     * MyFinancialListApi. getInvestment_E_DetailAllIncomeList(20, 2, cb) sends PAGESIZE 20 and
     * PAGENUM 2.
     */
    public static Call getInvestment_E_DetailAllIncomeList(int PAGESIZE, int PAGENUM, Callback<Investment_E_DetailAllIncomeListModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("method", "equIncomeList");
        params.put("PAGESIZE", PAGESIZE);
        params.put("PAGENUM", PAGENUM);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }
}
