/*
 * Fetches the home page's recommended subjects through two entry points that post the identical
 * {"method":"getRecommendSubject"} body. They differ only in how the reply is typed: a generic
 * InvestmentListModel of InvestmentListItemModel entries, or a HomepageBoutiqueModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.HomepageBoutiqueModel;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;
import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;

public class HomepageListApi {
    /**
     * Callers that use this entry get the reply as InvestmentListModel<InvestmentListItemModel>,
     * although the body sent is the same as for getRecommendSubjectNew.
     */
    public static Call getRecommendSubject(Callback<InvestmentListModel<InvestmentListItemModel>> callback){

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "getRecommendSubject");

        String body = new Gson().toJson(params);
        
        RequestBody requestBody = RequestBody.create(JSON, body);
        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do", requestBody, callback);
    }

    public static Call getRecommendSubjectNew(boolean isRequestExpens,Callback<HomepageBoutiqueModel> callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        HashMap<String, String> params = new HashMap<>();
        // This is the same method value as getRecommendSubject, so the JSON posted is identical
        // and only the callback's model type differs.
        params.put("method", "getRecommendSubject");

        String content = new Gson().toJson(params);
        RequestBody body = RequestBody.create(JSON, content);
        return HttpHelper.getInstance().post("https://mobile.lending.example/clientInterface.do",body,callback);
    }
}
