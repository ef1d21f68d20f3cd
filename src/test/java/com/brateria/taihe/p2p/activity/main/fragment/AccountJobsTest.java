/*
 * Logs the seed user in and reads the account tab's total and balance. It then opens the asset
 * overview, checks its figures, and checks that 充值 and 提现 each open their screen with no dialog
 * over it.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.activity.recharge.RechargeActivity;
import com.brateria.taihe.p2p.activity.recharge.WithDrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account tab and the asset overview. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /** The account tab's figures, the overview's, and its 充值 / 提现. */
    @Test
    public void accountTabAndAssetOverview() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        // The total is the sum of the overview's money figures: 10000.00 + 1000.00 + 82.50 +
        // 1500.00 + 500.00 = 13082.50, so the 80 T币 are not part of it.
        assertEquals("13082.50", text(driver, R.id.txt_account_total));
        assertEquals("10000.00", text(driver, R.id.txt_account_balance));

        driver.tap(R.id.view_account_count);
        assertTrue(driver.texts().toString(), driver.texts().toString().contains("资产总值(元), 13082.50, "
                + "可用余额, 10000.00元, 投资中, 1000.00元, 待收利息, 82.50元, E计划, 1500.00元, T币, 80个, 冻结金额, 500.00元"));

        driver.tap("充值");
        assertEquals(RechargeActivity.class, driver.top().getClass());
        assertNull(AppDriver.dialog());
        // Back returns to the overview, where 提现 is tapped next.
        driver.back();
        driver.tap("提现");
        assertEquals(WithDrawActivity.class, driver.top().getClass());
        assertNull(AppDriver.dialog());
    }

    private static String text(AppDriver driver, int id) {
        return ((TextView) driver.top().findViewById(id)).getText().toString();
    }
}
