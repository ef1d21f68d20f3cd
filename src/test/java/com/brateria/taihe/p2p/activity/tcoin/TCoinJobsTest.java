/*
 * Opens the T-coin screen as the first test user and checks the balance of 80 and the note that 10
 * coins are due to expire. It then opens the details and compares the action column of the list,
 * first for all rows and then for each of the three type tabs.
 */
package com.brateria.taihe.p2p.activity.tcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The T-coin balance and the T-coin lists by type. */
@RunWith(RobolectricTestRunner.class)
public class TCoinJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void balanceAndListsByType() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        driver.tap(R.id.view_account_tcoin);
        assertTrue(driver.texts().toString(), driver.texts().contains("80") && driver.shows("有10个T币即将过期(截至2016年12月31日)"));

        driver.tap("T币明细");
        // The full list holds one row per action in this order; each tab must keep only its own
        // rows, in the same order.
        assertEquals(Arrays.asList("签到", "投资奖励", "投资抵扣", "T币过期"), actions(driver));
        driver.tap("获得");
        assertEquals(Arrays.asList("签到", "投资奖励"), actions(driver));
        driver.tap("使用");
        assertEquals(Arrays.asList("投资抵扣"), actions(driver));
        driver.tap("过期");
        assertEquals(Arrays.asList("T币过期"), actions(driver));
    }

    /** The actions of the shown T-coin list, row by row. */
    private static List<String> actions(AppDriver driver) {
        // getChildCount counts only the child views that are laid out, which for an adapter-backed
        // list means the visible rows.
        ViewGroup list = driver.top().findViewById(R.id.lv_tcoin_list);
        List<String> actions = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            actions.add(((TextView) list.getChildAt(i).findViewById(R.id.tcoin_item_type)).getText().toString());
        }
        return actions;
    }
}
