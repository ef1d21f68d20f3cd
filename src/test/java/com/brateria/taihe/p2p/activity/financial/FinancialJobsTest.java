/*
 * Both tests start from loggedIn: the optional update put off and the seed's first user logged in.
 * The first walks the four tabs of my investments. It checks each list, then uses 继续支付 on two 申购中
 * rows: one opens its confirm page, and the other is refused after the server's remaining amount
 * is lowered. It ends on 回款账单. The second opens the earnings page from the home tab and taps the
 * chart's first point. row scrolls the list until a row shows a text, and tapAt sends a down and
 * up pair to one spot.
 */
package com.brateria.taihe.p2p.activity.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** My investments (its tabs, 继续支付, 回款账单) and my earnings. */
@RunWith(RobolectricTestRunner.class)
public class FinancialJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void investmentsByTabContinuePayAndBill() {
        AppDriver driver = loggedIn();
        driver.tab(2);
        driver.tap(R.id.view_account_financial);

        // The list opened first holds investments still being repaid, with no 继续支付 on any row.
        List<String> repaying = AppDriver.textsIn(driver.page(R.id.viewPage));
        assertTrue(repaying.toString(), repaying.containsAll(Arrays.asList("车贷宝No160720", "可转让")));
        assertFalse(repaying.toString(), repaying.contains("继续支付"));
        driver.press("已结清");
        List<String> settled = AppDriver.textsIn(driver.page(R.id.viewPage));
        assertTrue(settled.toString(), settled.containsAll(Arrays.asList("车贷宝No160315", "结清日期", "42.50")));
        driver.press("债权转出");
        assertTrue(AppDriver.textsIn(driver.page(R.id.viewPage)).contains("转让中"));
        driver.press("申购中");
        List<String> buying = AppDriver.textsIn(driver.page(R.id.viewPage));
        assertTrue(buying.toString(), buying.containsAll(Arrays.asList("i存30天", "新手专享", "继续支付")));
        // 申购中 lists only orders still being bought, not the repaying ones.
        assertFalse(buying.toString(), buying.contains("车贷宝No160720"));

        // 继续支付 on an e账户 (CODE "2") investment opens its confirm page.
        driver.tap(row(driver, "1000.00").findViewById(R.id.txt_tender_state_investing));
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("确认支付", "e账户", "1000.00")));
        driver.back();
        // An older 300.00 order of 车贷宝No160801, paid after only 200.00 of it is left, is refused.
        backend.server.products("0").get(0).getAsJsonObject().addProperty("RESIDUALAMOUNT", "200.00");
        driver.tap(row(driver, "300.00").findViewById(R.id.txt_tender_state_investing));
        driver.tap(R.id.p2p_id_btn_buy);
        // The trade password field is found by its 交易密码 label.
        driver.typeInto("交易密码", "654321");
        driver.tap("确定");
        assertEquals("可投金额不足，剩余可投200.00元", AppDriver.toast());
        driver.back();

        driver.tap("回款账单");
        // The bill lists each instalment and the sum of the amounts due.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList(
                "车贷宝No160801 第1期", "车贷宝No160801 第2期", "合计:158.34")));
    }

    @Test
    public void earningsPointShowsItsMonth() {
        AppDriver driver = loggedIn();
        driver.tab(0);
        driver.tap(R.id.txt_more);
        // The page's summary figures before any chart point is chosen.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("356.80", "1000.00", "8.20", "1")));

        // The first point, at the chart's left edge, is 2016-07.
        View chart = driver.top().findViewById(R.id.chart);
        // 12 dp in pixels, so the tap lands on the same point at any density: 1.0 gives 12 and 2.0
        // gives 24.
        float x = 12 * chart.getResources().getDisplayMetrics().density;
        // Half the chart's height, so the tap falls inside the plot.
        tapAt(chart, x, chart.getHeight() / 2f);
        // The summary now shows that month's figures instead.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("2000.00", "15.80", "2")));
    }

    /** From the start, the optional update put off, logged in as the seed's first user. */
    private static AppDriver loggedIn() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        return driver;
    }

    /** The row of the shown investment list that shows the text. */
    private static View row(AppDriver driver, String text) {
        ListView list = driver.page(R.id.viewPage).findViewById(R.id.lv_financial_yumingxi);
        // A ListView holds views only for the rows on screen, so rows further down are reached by
        // scrolling, at most five times.
        for (int swipes = 0; swipes < 5; swipes++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.textsIn(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            // Each pass scrolls by half the list's height, so rows near the edge come fully into
            // view before the next search.
            driver.swipe(list, list.getHeight() / 2f);
        }
        // The failure lists the texts of the rows last on screen.
        throw new AssertionError("no row shows " + text + " in " + AppDriver.textsIn(list));
    }

    private static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, so the view reads them as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same spot, so it counts as a tap, not a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Settling lets the chart's listener update the page before the caller's asserts.
        AppDriver.settle();
    }
}
