/*
 * Drives recharge and withdrawal through the account tab as the first test user, checking toasts,
 * the pages loaded and the balance the StubBackend rule's server holds for that user. The pay SDK
 * hook decides whether a recharge is paid. It is static state, so the @After method turns it back
 * to unpaid for any later test. The withdraw test also caps an over-large amount, filters bank
 * branches by keyword and by region, and drags the region wheel with raw touch events.
 */
package com.brateria.taihe.p2p.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.yintong.pay.utils.PaySdkTestHook;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recharge and withdraw. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @After
    public void unpaidAgain() {
        PaySdkTestHook.answerPaid(false);
    }

    /**
     * 0 is refused; an amount the pay SDK leaves unpaid moves no money; one it pays shows
     * the result page with the paid code, and the balance rises by it.
     */
    @Test
    public void recharge() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        driver.tap(R.id.btn_account_recharge);
        assertEquals(RechargeActivity.class, driver.top().getClass());

        driver.type(R.id.recharge_amount_edittext, "0");
        driver.tap(R.id.recharge_button);
        assertEquals("充值金额不能为0", AppDriver.toast());

        driver.type(R.id.recharge_amount_edittext, "100");
        driver.tap(R.id.recharge_button);
        String page = driver.loadPage();
        // The unpaid attempt still loads the recharge page, but the page's address must not end
        // with the paid code 0000, and the balance stays at the starting 10000.
        assertTrue(page, page.contains("/page/recharge") && !page.endsWith("0000"));
        assertEquals(10000, backend.server.user("13800000001").get("AVABAL").getAsDouble(), 0.001);

        driver.back();
        // This is switched on only for the second attempt, so the first one stays unpaid; the paid
        // one then takes the balance from 10000 + 100 to 10100.
        PaySdkTestHook.answerPaid(true);
        driver.type(R.id.recharge_amount_edittext, "100");
        driver.tap(R.id.recharge_button);
        // assertEquals compares the exact text, so the trailing space is part of what the toast
        // must show.
        assertEquals("交易成功 ", AppDriver.toast());
        page = driver.loadPage();
        assertTrue(page, page.contains("/page/recharge") && page.endsWith("code=0000"));
        assertEquals(10100, backend.server.user("13800000001").get("AVABAL").getAsDouble(), 0.001);
    }

    /** The amount is capped, the branch picker filters, and the withdrawal goes out. */
    @Test
    public void withdraw() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        driver.tap(R.id.view_account_count);
        driver.tap("提现");
        assertEquals(WithDrawActivity.class, driver.top().getClass());

        driver.type(R.id.withdraw_amount_et, "20000");
        // Typing 20000 must leave 10000.00 in the field, the same figure as the user's starting
        // balance of 10000.
        assertEquals("10000.00", text(driver, R.id.withdraw_amount_et));

        driver.tap(R.id.withdraw_bankbranch_layout);
        driver.type(R.id.branch_et_keyword, "西湖");
        driver.tap("搜索");
        assertTrue(driver.texts().toString(), driver.shows("工商银行杭州西湖支行"));
        // The keyword search must drop branches that don't match, so a branch in another district
        // must not be shown at all.
        assertTrue(!driver.shows("滨江"));
        driver.tap(R.id.branch_region_layout);
        // Two rows toward earlier provinces lands the wheel on 上海市, as the next assertion checks;
        // reordering the wheel or changing its row height means changing this count.
        swipe(2);
        driver.tap("确定");
        assertTrue(driver.shows("上海市 上海市"));
        driver.type(R.id.branch_et_keyword, "浦东");
        driver.tap("搜索");
        assertTrue(driver.texts().toString(), driver.shows("工商银行上海浦东支行"));
        assertTrue(!driver.shows("营业部"));
        driver.tapRow("工商银行上海浦东支行");
        assertEquals("工商银行上海浦东支行", text(driver, R.id.withdraw_bankbranch_textview));

        driver.type(R.id.withdraw_amount_et, "100");
        driver.tap(R.id.withdraw_btn);
        driver.typeInto("交易密码", "654321");
        driver.tap("确定");
        assertTrue(driver.loadPage().contains("/page/withdraw"));
        // 10000 - 100 = 9900, so the withdrawal must take exactly the amount typed from the
        // balance.
        assertEquals(9900, backend.server.user("13800000001").get("AVABAL").getAsDouble(), 0.001);
    }

    /**
     * Reads the current text of a TextView on the top activity; a view of another type throws
     * ClassCastException, and an id that activity lacks makes findViewById return null and the
     * call fail.
     */
    private static String text(AppDriver driver, int id) {
        return ((TextView) driver.top().findViewById(id)).getText().toString();
    }

    /** Drags the region dialog's province wheel down by the given number of rows (earlier provinces). */
    private static void swipe(int rows) {
        View wheel = AppDriver.dialog().findViewById(R.id.picker_province);
        // A row is taken as 40dp turned into pixels by the screen density, so at density 1.5 a
        // two-row drag moves 2 × 60 = 120 pixels.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // A down at (10, 10), then a move and an up at the same x and at y = 10 + rows × row, 50
        // and 100 ms later, make one plain vertical drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 10 + rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10 + rows * row, 0));
        AppDriver.settle();
    }
}
