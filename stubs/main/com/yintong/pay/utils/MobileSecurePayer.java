/*
 * Stand-in for the LianLian pay SDK (com.yintong.pay.utils.MobileSecurePayer), which can't be had.
 * It takes the server-signed order and answers on the caller's Handler with the SDK's JSON result
 * (ret_code, ret_msg and the order's own fields). Without the real payment service nothing is
 * paid: the answer is never "0000". Only the tests, through the package-private flag below, can
 * make it answer paid.
 */
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {

    /** Set by tests only: the next orders are answered as paid. */
    static boolean paid;

    private static final String[] ORDER_FIELDS = {
            "oid_partner", "no_order", "dt_order", "money_order", "info_order"};

    public void pay(String order, Handler callback, int what, Activity activity) {
        JSONObject result = new JSONObject();
        try {
            JSONObject request = new JSONObject(order == null ? "" : order);
            for (String field : ORDER_FIELDS) {
                if (request.has(field)) {
                    result.put(field, request.getString(field));
                }
            }
            if (paid) {
                result.put("ret_code", "0000");
                result.put("ret_msg", "交易成功");
                result.put("result_pay", "SUCCESS");
            } else {
                result.put("ret_code", "9999");
                result.put("ret_msg", "支付服务暂不可用，未完成支付");
            }
        } catch (JSONException e) {
            result = new JSONObject();
            try {
                result.put("ret_code", "1004");
                result.put("ret_msg", "商户请求参数校验错误");
            } catch (JSONException never) {
                throw new IllegalStateException(never);
            }
        }
        callback.obtainMessage(what, result.toString()).sendToTarget();
    }
}
