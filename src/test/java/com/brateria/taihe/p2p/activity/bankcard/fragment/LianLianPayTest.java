package com.brateria.taihe.p2p.activity.bankcard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.brateria.taihe.p2p.LianLianCallBack;
import com.brateria.taihe.p2p.http.model.LianLianCallBackModel;
import com.yintong.pay.utils.PaySdkTestHook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LianLianPay hands the signed order to the pay SDK and reports its answer on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class LianLianPayTest {

    private static final String ORDER =
            "{\"oid_partner\":\"201000000000001\",\"no_order\":\"R20261217001\","
                    + "\"money_order\":\"100.00\",\"sign\":\"abc\"}";

    private Activity activity;
    private LianLianCallBackModel succeeded;
    private String failed;
    private Thread callbackThread;

    private final LianLianCallBack<LianLianCallBackModel> callBack =
            new LianLianCallBack<LianLianCallBackModel>() {
                @Override
                public void onFailed(String message) {
                    failed = message;
                    callbackThread = Thread.currentThread();
                }

                @Override
                public void onSucceed(LianLianCallBackModel model) {
                    succeeded = model;
                    callbackThread = Thread.currentThread();
                }
            };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        PaySdkTestHook.answerPaid(false);
    }

    @Test
    public void unpaidOrderReportsTheSdkCodeAndMessageOnTheMainThread() throws Exception {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                new LianLianPay().pay(activity, ORDER, callBack);
            }
        });
        worker.start();
        worker.join();
        assertNull(succeeded);

        shadowOf(Looper.getMainLooper()).idle();

        assertNull(failed);
        assertNotNull(succeeded);
        assertFalse("0000".equals(succeeded.getRet_code()));
        assertFalse(TextUtils.isEmpty(succeeded.getRet_msg()));
        assertEquals("R20261217001", succeeded.getNo_order());
        assertSame(Looper.getMainLooper().getThread(), callbackThread);
    }

    @Test
    public void paidOrderReportsSuccessCode() {
        PaySdkTestHook.answerPaid(true);

        new LianLianPay().pay(activity, ORDER, callBack);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(failed);
        assertEquals("0000", succeeded.getRet_code());
        assertEquals("100.00", succeeded.getMoney_order());
    }
}
