/*
 * Posts cancelAssignment for one ITEMID and returns the Call, with the reply handed to a callback
 * typed as plain String.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的->理财->债权->转让中->取消转让<br></br>
 */
public class MyFinancialList_ZhaiQuan_AssignCancleApi {

    /**
     * 取消转让的数据
     */

    public static Call getMyFinancialList_ZhaiQuan_AssignCancle(String ITEMID, Callback<String> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("method", "cancelAssignment");
        // Keyed by ITEMID, while the assignment apply and apply-info calls key on INVESTID.
        params.put("ITEMID", ITEMID);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
