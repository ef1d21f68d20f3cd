/*
 * Posts a JSON body holding only the key "method" with the value "readUserMessageAll" to the
 * client interface endpoint through the shared HttpHelper instance, passes the caller's callback
 * along and returns the Call that post gives back.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

public class readUserMessageAllApi {

    public static Call setreadUserMessageAll(Callback<String> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        HashMap<String, Object> params = new HashMap<>();
        params.put("method", "readUserMessageAll");
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(params));
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", requestBody, callback);
    }
}
