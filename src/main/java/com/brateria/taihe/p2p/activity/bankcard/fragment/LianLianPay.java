package com.brateria.taihe.p2p.activity.bankcard.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brateria.taihe.p2p.LianLianCallBack;
import com.brateria.taihe.p2p.http.model.LianLianCallBackModel;
import com.yintong.pay.utils.MobileSecurePayer;

/**
 * 连连支付：把服务端签好的订单交给连连SDK，在主线程回调结果。
 * Every answer the SDK gives reaches onSucceed with its ret_code ("0000" paid, "1006" cancelled,
 * others failed); an answer that can't be read reaches onFailed as code 9999.
 */
public class LianLianPay {

    private static final int PAY_RESULT = 1;

    public void pay(Activity activity, String sign, final LianLianCallBack<LianLianCallBackModel> callBack) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                LianLianCallBackModel model;
                try {
                    model = new LianLianCallBackModel().fromJson((String) msg.obj);
                } catch (RuntimeException e) {
                    callBack.onFailed("9999");
                    return;
                }
                callBack.onSucceed(model);
            }
        };
        new MobileSecurePayer().pay(sign, handler, PAY_RESULT, activity);
    }
}
