/*
 * Sends a bodyless GET to the shared endpoint through HttpHelper.get and returns the reply as a
 * String.
 */
package com.brateria.taihe.p2p.http.api;

import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;

public class CurrentTimeAPi {

	public static Call getCurrentTime(Callback<String> callback){
		
		return HttpHelper.getInstance().get("https://mobile.lending.example/clientInterface.do", callback);
	}
}
