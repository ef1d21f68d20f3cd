/*
 * Asks the server for the user-center icon data by posting JSON with method and a fixed VERSION
 * string to the shared endpoint, then passes the result to a Callback of AccountInfoIconModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.AccountInfoIconModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class AccountInfoIcon {
	
	public static Call getAccountInfoIcon(Callback<AccountInfoIconModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Map<String, String> params = new HashMap<>();
        params.put("method", "getUserCenterIcon");
        // VERSION is a hard-coded literal and is not read from the running app, so changing the
        // value sent means editing this line.
        params.put("VERSION", "2.1.0.0");

        String content = new Gson().toJson(params);
        RequestBody body = RequestBody.create(JSON, content);
        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", body, callback);
    }
}
