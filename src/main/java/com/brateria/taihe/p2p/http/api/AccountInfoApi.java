/*
 * Fetches the user's asset information by posting a JSON body whose only key is method to the
 * shared endpoint. The reply reaches the caller through a Callback of AccountInfoModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.AccountInfoModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户信息
 */
public class AccountInfoApi {

    public static Call getAccountInfo(boolean isExpenseDetailRequested, Callback<AccountInfoModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Map<String, String> params = new HashMap<>();
        params.put("method", "getAssetInformation");

        String content = new Gson().toJson(params);
        RequestBody body = RequestBody.create(JSON, content);
        // The OkHttp Call is returned so the caller can keep it and cancel the request if needed.
        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", body, callback);
    }
}
