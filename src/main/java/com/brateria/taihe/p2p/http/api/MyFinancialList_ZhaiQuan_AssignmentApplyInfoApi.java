/*
 * Posts assignmentApplyInfo for one INVESTID and returns the Call, whose reply is typed as
 * MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 债权转让申请信息
 */
public class MyFinancialList_ZhaiQuan_AssignmentApplyInfoApi {


    public static Call getMyFinancialList_ZhaiQuan_AssignmentApplyInfo(String INVESTID, Callback<MyFinancialList_ZhaiQuan_AssignmentApplyInfoModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("method", "assignmentApplyInfo");
        // Uses the same INVESTID key as assignmentApply. Only this field and the method name are
        // sent.
        params.put("INVESTID", INVESTID);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }
}
