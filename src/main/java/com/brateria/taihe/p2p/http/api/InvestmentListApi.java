/*
 * Builds paged investmentList requests for five list kinds and posts them as JSON to the client
 * interface endpoint. Each public method delegates to getInvestmentList and picks only the CODE
 * value and the callback's model type. The private method fills in fixed paging and sort fields,
 * serializes the map with Gson, and hands the body to the HttpHelper returned by
 * getInstanceLongTime.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModelForIcunAndUxuan;
import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.http.model.Investment_E_Model;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class InvestmentListApi {

    public static Call getSanbiaoList(int pageIndex, Callback<InvestmentListModel<InvestmentListItemModel>> callback) {
        return getInvestmentList(0, pageIndex, callback);
    }

    public static Call getZhuanrangList(int pageIndex, Callback<InvestmentListModel<InvestmentListItemModel>> callback) {
        return getInvestmentList(1, pageIndex, callback);
    }

    /**
     * Same list call with CODE 2, but the callback is typed as Investment_E_Model instead of a
     * list model.
     */
    public static Call getEquItem(Callback<Investment_E_Model> callback) {
        //获取颐丰的ITEMID,写死page为1,就获取第一项
        return getInvestmentList(2, 1, callback);
    }

    public static Call getIcunList(int pageIndex, Callback<InvestmentListModel<InvestmentListItemModelForIcunAndUxuan>> callback) {
        return getInvestmentList(3, pageIndex, callback);
    }

    public static Call getUxuanList(int pageIndex, Callback<InvestmentListModel<InvestmentListItemModelForIcunAndUxuan>> callback) {
        return getInvestmentList(4, pageIndex, callback);
    }

    /**
     * The raw Callback lets each wrapper pass its own typed callback. For getZhuanrangList(3, cb)
     * the body holds method investmentList, PAGENUM 3, PAGESIZE 10, ORDERARGS 0, CODE 1 and SORT
     * 0, in HashMap order.
     */
    private static Call getInvestmentList(int code, int page, Callback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();

        Map<String, Object> params = new HashMap<>();
        params.put("method", "investmentList");
        params.put("PAGENUM", page);
        params.put("PAGESIZE", 10);
        params.put("ORDERARGS", 0);
        params.put("CODE", code);
        params.put("SORT", 0);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        // Uses getInstanceLongTime, whereas every other request in this package goes through
        // getInstance.
        return HttpHelper.getInstanceLongTime().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }
}
