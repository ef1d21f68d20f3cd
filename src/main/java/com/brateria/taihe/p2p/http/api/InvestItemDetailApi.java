/*
 * Fetches the detail for five kinds of investment item through one private request builder. Each
 * public getter fixes a CODE from 0 to 4 and the callback's model type, then delegates to it. The
 * body always uses method investmentDetail, and only ITEMID and CODE vary.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModelForIcunAndUxuan;
import com.brateria.taihe.p2p.http.model.Investment_E_Model;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 各种投资项目详情
 */
public class InvestItemDetailApi {

    /**
     * 获取散标详情
     */
    public static Call getSanbiaoDetail(String itemId, Callback<InvestmentListItemModel> callback) {
        // For example, getSanbiaoDetail("A1") sends
        // {"method":"investmentDetail","ITEMID":"A1","CODE":"0"}, with keys in whatever order
        // HashMap iterates.
        return getInvestItemDetail(0, itemId, callback);
    }

    /**
     * 获取乐转详情
     */
    public static Call getLezhuanDetail(String itemId, Callback<InvestmentListItemModel> callback) {
        return getInvestItemDetail(1, itemId, callback);
    }

    /**
     * 获取e理财详情
     */
    public static Call getEquDetail(String itemId, Callback<Investment_E_Model> callback) {
        // Unlike codes 0 and 1, code 2 reads the reply as Investment_E_Model, while codes 3 and 4
        // share InvestmentListItemModelForIcunAndUxuan.
        return getInvestItemDetail(2, itemId, callback);
    }

    /**
     * 获取爱存详情
     */
    public static Call getIcunDetail(String itemId, Callback<InvestmentListItemModelForIcunAndUxuan> callback) {
        return getInvestItemDetail(3, itemId, callback);
    }

    /**
     * 获取优选详情
     */
    public static Call getUxuanDetail(String itemId, Callback<InvestmentListItemModelForIcunAndUxuan> callback) {
        return getInvestItemDetail(4, itemId, callback);
    }

    /**
     * @param CODE 0=散标；1=乐转；2=e理财；3=爱存；4=优选
     */
    private static Call getInvestItemDetail(int CODE, String ITEMID, Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "investmentDetail");
        params.put("ITEMID", ITEMID);
        // CODE is sent as a string, so 3 becomes "3".
        params.put("CODE", "" + CODE);

        String body = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, body);

        // This path uses HttpHelper.getInstanceLongTime rather than the getInstance used by every
        // other request here.
        return HttpHelper.getInstanceLongTime().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }
}
