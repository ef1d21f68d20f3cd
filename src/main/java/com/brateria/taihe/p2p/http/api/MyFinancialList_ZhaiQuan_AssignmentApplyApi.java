/*
 * Posts assignmentApply with an investment id, an amount and a share portion, all taken and sent
 * as strings. It returns the Call, whose reply is typed as
 * MyFinancialList_ZhaiQuan_AssignmentApplyModel.
 */
package com.brateria.taihe.p2p.http.api;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.http.model.MyFinancialList_ZhaiQuan_AssignmentApplyModel;
import com.brateria.taihe.p2p.utils.http.HttpHelper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 债权转让申请
 *
 */
public class MyFinancialList_ZhaiQuan_AssignmentApplyApi {

    public static Call getMyFinancialList_ZhaiQuan_AssignmentApply(String INVESTID, String ROLLOUTAMOUNT, String ROLLOUTSHAREPORTION, Callback<MyFinancialList_ZhaiQuan_AssignmentApplyModel> callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        params.put("method", "assignmentApply");
        params.put("INVESTID", INVESTID);
        // Both amounts stay Strings, so the caller controls their format: "500" and "500.00" reach
        // the JSON unchanged as different values.
        params.put("ROLLOUTAMOUNT", ROLLOUTAMOUNT);
        params.put("ROLLOUTSHAREPORTION", ROLLOUTSHAREPORTION);

        String data = gson.toJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        return HttpHelper.getInstance().post("https://mobile.lender.example/clientInterface.do", body, callback);
    }

}
