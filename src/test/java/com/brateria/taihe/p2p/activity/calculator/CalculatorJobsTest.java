/*
 * One test opens the earnings calculator from the account tab and picks the 散标 row, which starts
 * at 3个月 and 8.5%. With no amount, 开始 only raises a toast and no dialog. With 20000 the result
 * dialog shows 425.00. The dialog is closed, the period is raised twice and the T-coin box ticked,
 * so the result adds the T-coin reward.
 */
package com.brateria.taihe.p2p.activity.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The earnings calculator. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void expectedEarningsWithAndWithoutTCoins() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        driver.tap(R.id.view_account_calculator);
        driver.tapRow("散标");
        assertTrue(driver.texts().toString(), driver.shows("3个月") && driver.shows("8.5%"));

        driver.tap(R.id.calc_btn_start);
        assertEquals("请输入投资金额", AppDriver.toast());
        assertEquals(null, AppDriver.dialog());

        driver.type(R.id.calc_et_sum, "20000");
        driver.tap(R.id.calc_btn_start);
        // 20000 × 8.5% × 3 / 12 = 425.00.
        assertTrue(driver.texts().toString(), driver.shows("预计收益:425.00"));
        // The result dialog sits over the activity; it is closed and the loop settled before the
        // next taps.
        AppDriver.dialog().onBackPressed();
        AppDriver.settle();

        // 12个月 gives 100 T-coins, a reward of 1 yuan, in the formula and in 预计收益 (2200 + 1).
        driver.tap(R.id.calc_period_add);
        driver.tap(R.id.calc_period_add);
        assertEquals("使用T币奖励（100）", ((android.widget.CheckBox) driver.top().findViewById(R.id.calc_cb_tb)).getText().toString());
        // The checkbox is clicked directly, which ticks it.
        driver.top().findViewById(R.id.calc_cb_tb).performClick();
        driver.tap(R.id.calc_btn_start);
        assertTrue(driver.texts().toString(), driver.shows("+1(T币奖励)") && driver.shows("预计收益:2201.00"));
    }
}
