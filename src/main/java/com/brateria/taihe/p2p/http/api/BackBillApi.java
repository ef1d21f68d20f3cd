/*
 * Requests the earning bill list by posting {"method":"getEarningBill"} to the shared endpoint;
 * the reply reaches the caller as a BackBillListModel through the callback.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.BackBillListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

public class BackBillApi {
	
	
	public static Call getBackBillinfo(Callback<BackBillListModel> callback){
		MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "getEarningBill");

        String body = new Gson().toJson(params);
        // Apart from the method value, the body, media type and endpoint match those of the other
        // POST helpers here.
        RequestBody requestBody = RequestBody.create(JSON, body);

        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
	}
}
