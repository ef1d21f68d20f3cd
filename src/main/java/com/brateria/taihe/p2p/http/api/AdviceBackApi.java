/*
 * Submits the user's feedback text and contact details as JSON to the shared endpoint under method
 * sendFeedback, and the callback receives the reply as a String.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

public class AdviceBackApi {

	  public static Call getAdviceBack(String Content, String CONTACT, Callback<String> callback){
	        MediaType JSON =  MediaType.parse("application/json; charset=utf-8");

	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("method", "sendFeedback");
	        params.put("CONTENT", Content);
	        // A null Content or CONTACT drops that key from the JSON, because a default Gson does
	        // not write null values.
	        params.put("CONTACT", CONTACT);

	        String body = new Gson().toJson(params);
	        RequestBody requestBody = RequestBody.create(JSON, body);

	        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
	    }
}
